package unnamed;

/** Compile-only stand-in for Ktor's InvalidPhaseException; only library cases use it. */
public class PipelineException extends RuntimeException {
    public PipelineException(String message, byte kind) {
        super(message);
    }
}

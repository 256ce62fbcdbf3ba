package unnamed;

/** Compile-only stand-in for Ktor's PipelinePhase; only library cases use it. */
public class PhaseMarker {
    public PhaseMarker(String name, byte kind) {
    }
}

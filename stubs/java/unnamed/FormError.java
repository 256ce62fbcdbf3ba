package unnamed;

/** Compile-only stand-in for UMP's FormError; only library cases use it. */
public class FormError {
    public String message;
}

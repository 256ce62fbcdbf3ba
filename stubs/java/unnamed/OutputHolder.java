package unnamed;

/** Compile-only stand-in for a protobuf output holder; only library cases use it. */
public class OutputHolder {
    public Object output;
}

package unnamed;

/** Compile-only stand-in for OkHttp's Protocol; only library cases use it. */
public class Protocol {
    public static final Protocol HTTP_1_0 = new Protocol();
    public String protocolName;
}

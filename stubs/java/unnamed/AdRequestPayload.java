package unnamed;

/** Compile-only stand-in for the ads SDK's AdRequestParcel; only library cases use it. */
public class AdRequestPayload {
    public AdRequestPayload(Object... fields) {
    }
}

package unnamed;

/** Compile-only stand-in for OkHttp's MediaType; only library cases use it. */
public class MimeType {
    public static final Pattern TYPE_PATTERN = new Pattern();
    public static final Pattern PARAMETER_PATTERN = new Pattern();

    public MimeType(String mediaType, String type, String subtype, String[] parameters) {
    }

    public static class Pattern {
        public MatchPair matchAt(String input, int index) {
            return null;
        }
    }
}

package unnamed;

/** Compile-only stand-in for androidx.core's IconCompat API 28 helper; only library cases use it. */
public class IconApi {
    public static String getResPackage(Object icon) {
        return null;
    }
}

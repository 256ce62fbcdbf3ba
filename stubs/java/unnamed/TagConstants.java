package unnamed;

/** Compile-only stand-in for Kotlin's Unit tag constant. */
public class TagConstants {
    public static final String TAG = "kotlin.Unit";
}

package unnamed;

/** Compile-only stand-in for a string-concatenation helper; only library cases use it. */
public class Texts {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}

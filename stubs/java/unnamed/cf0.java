package unnamed;

/** Compile-only stand-in for an obfuscated Phenotype API feature; only library cases use it. */
public class cf0 {
    public cf0(String name, int minVersion, long version, boolean enabled) {
    }
}

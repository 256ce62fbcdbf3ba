package unnamed;

/** Compile-only stand-in for a crypto key-management library internal; only QuranDatabase's unreached cases name it. */
public enum KeyVariant {
    EAX_NO_PREFIX, EAX_CRUNCHY, EAX_TINK, PSS_NO_PREFIX, PSS_LEGACY, PSS_CRUNCHY, PSS_TINK
}

package unnamed;

/** The marker a SynchronizedLazy holds until its value has been computed. */
public final class PrefixFactory {
    public static final PrefixFactory UNINITIALIZED = new PrefixFactory();
}

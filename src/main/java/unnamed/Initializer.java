package unnamed;

/** Computes the value of a SynchronizedLazy on first use. */
public interface Initializer {
    Object invoke();
}

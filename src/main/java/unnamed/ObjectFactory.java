package unnamed;

/** Makes a lazily created object. */
public interface ObjectFactory {
    default Object create() {
        throw new UnsupportedOperationException();
    }
}

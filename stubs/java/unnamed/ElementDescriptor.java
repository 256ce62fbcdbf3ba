package unnamed;

/** Compile-only stand-in for kotlinx.serialization's SerialDescriptor; only library cases use it. */
public class ElementDescriptor {
    public SerialKind getKind() {
        return null;
    }

    public boolean isSingleton() {
        return false;
    }

    public ElementDescriptor getElement(int index) {
        return null;
    }

    public String getName() {
        return null;
    }
}

package unnamed;

/** Compile-only stand-in for kotlinx.serialization's SerialDescriptor; only ByteSwitchFunction's library cases use it. */
public class JsonElement {
    public String getElementName(int index) {
        throw new UnsupportedOperationException();
    }

    public JsonElement getElementDescriptor(int index) {
        throw new UnsupportedOperationException();
    }

    public String describe() {
        throw new UnsupportedOperationException();
    }
}

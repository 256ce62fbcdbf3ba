/*
 * Produces the describe() text for a tagged future by reading its owner's completer reference. It
 * returns the tag while the reference still yields a completer, and otherwise a notice that the
 * completer was collected.
 */
package unnamed;

public final class FutureDescriber extends AbstractTaggedFuture {

    public final CompleterHolder owner;

    public FutureDescriber(CompleterHolder owner) {
        this.owner = owner;
    }

    @Override
    public final String describe() {
        CompleterTag tag = (CompleterTag) owner.completerRef.get();
        if (tag != null) {
            return "tag=[" + tag.tag + "]";
        }
        return "Completer object has been garbage collected, future will fail soon";
    }
}

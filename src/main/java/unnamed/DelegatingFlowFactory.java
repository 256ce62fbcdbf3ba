/*
 * Stores only whether a jw4 source was supplied. createResult wraps an sr4 built with 3 and that
 * flag through tj.z, and the reported message type is always 36.
 */
package unnamed;

public final class DelegatingFlowFactory implements StreamSourceProvider {

    public final boolean hasSource;

    public DelegatingFlowFactory(jw4 source) {
        this.hasSource = source != null;
    }

    @Override
    public final q41 createResult() {
        return tj.z(new sr4((byte) 3, this.hasSource));
    }

    @Override
    public final int getMessageType() {
        return 36;
    }
}

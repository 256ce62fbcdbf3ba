/*
 * A builder that only passes its ForwardingArgs to ForwardingBase and adds no members.
 */
package unnamed;

public final class ProtoBuilder2 extends ForwardingBase {

    public ProtoBuilder2(ForwardingArgs forwardingArgs) {
        super(forwardingArgs);
    }
}

/*
 * Builder that passes the given message straight to the ForwardingBase constructor and adds
 * nothing else.
 */
package unnamed;

public final class ProtoBuilder extends ForwardingBase
{
    public ProtoBuilder(final GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

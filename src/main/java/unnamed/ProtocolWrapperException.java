/*
 * ForwardingBase subclass that passes its ForwardingArgs unchanged to the superclass.
 */
package unnamed;

public final class ProtocolWrapperException extends ForwardingBase {

   public ProtocolWrapperException(ForwardingArgs args) {
      super(args);
   }
}

/*
 * Protocol exception for a message tag with an invalid wire type.
 */
package unnamed;

public final class InvalidWireTypeException extends ProtocolException {

   public InvalidWireTypeException() {
      super("Protocol message tag had invalid wire type.");
   }
}

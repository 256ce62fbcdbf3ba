/*
 * Output stream that discards all bytes. The array writes check that the array is non-null, and
 * the ranged write also passes its bounds to ux0.L.
 */
package unnamed;

import java.io.OutputStream;

public final class sh5 extends OutputStream {
   @Override
   public final String toString() {
      return "ByteStreams.nullOutputStream()";
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) {
      bytes.getClass();
      ux0.L(offset, length + offset, bytes.length);
   }

   @Override
   public final void write(byte[] b) {
      b.getClass();
   }

   @Override
   public final void write(int value) {
   }
}

/*
 * PrivilegedExceptionAction that obtains the sun.misc.Unsafe singleton, with the type byte
 * choosing how. Variant 4, used by INSTANCE, delegates to UnsafeAccess.getUnsafe. Every other
 * value scans Unsafe's declared fields reflectively, makes each one accessible, reads it
 * statically and takes the first value that is an Unsafe. Variants 0 and 3 throw NoSuchFieldError
 * on no match. Variants 1, 2, 5, 6 and any unlisted value return null instead.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {

   /**
    * The shared instance uses variant 4, so it does no field scan of its own and returns whatever
    * UnsafeAccess.getUnsafe gives.
    */
   public static final UnsafeProvider INSTANCE = new UnsafeProvider((byte)4);

   /**
    * Selects the branch in run: 0 to 6 each have a case, and any other value takes the default
    * null-returning scan.
    */
   public final byte type;

   public UnsafeProvider(byte i) {
      this.type = i;
   }

   // Looks up the sun.misc.Unsafe instance through its static fields; some variants throw when
   // none is found, others return null.
   @Override
   public final Object run() throws IllegalAccessException {
      // An IllegalAccessException from field.get is not caught and leaves run.
      byte type = this.type;
      // Every branch shares these two: i is the field cursor, and unsafe holds the result, staying
      // null unless a scan finds a match.
      int i = 0;
      Unsafe unsafe = null;
      switch (type) {
         case 0: {
            Field[] declaredFields = Unsafe.class.getDeclaredFields();
            int length = declaredFields.length;
            for (; i < length; i++) {
               Field field = declaredFields[i];
               // setAccessible(true) lets get read private fields; a null target reads a static
               // field's value.
               field.setAccessible(true);
               Class<Unsafe> unsafeClass = Unsafe.class;
               Object value = field.get(null);
               // isInstance is false for null and for values of any other type, so only the Unsafe
               // singleton matches.
               if (unsafeClass.isInstance(value)) {
                  return (Unsafe)Unsafe.class.cast(value);
               }
            }
            // Reached only after every declared field was checked without finding an Unsafe.
            throw new NoSuchFieldError("the Unsafe");
         }
         case 1: {
            Field[] declaredFields = Unsafe.class.getDeclaredFields();
            int length = declaredFields.length;
            for (; i < length; i++) {
               Field field = declaredFields[i];
               field.setAccessible(true);
               Class<Unsafe> unsafeClass = Unsafe.class;
               Object value = field.get(null);
               if (unsafeClass.isInstance(value)) {
                  unsafe = (Unsafe)Unsafe.class.cast(value);
                  // break leaves only the for loop, so the found instance falls through to the
                  // return below; with no match, unsafe is still null.
                  break;
               }
            }
            return unsafe;
         }
         case 2: {
            Field[] declaredFields = Unsafe.class.getDeclaredFields();
            int length = declaredFields.length;
            for (; i < length; i++) {
               Field field = declaredFields[i];
               field.setAccessible(true);
               Class<Unsafe> unsafeClass = Unsafe.class;
               Object value = field.get(null);
               if (unsafeClass.isInstance(value)) {
                  unsafe = (Unsafe)Unsafe.class.cast(value);
                  break;
               }
            }
            return unsafe;
         }
         case 3: {
            // Reading UnsafeHolder.unsafe first triggers UnsafeHolder's class initialization if it
            // has not already run; the scan below then proceeds the same way as in case 0.
            Unsafe cached = UnsafeHolder.unsafe;
            Field[] declaredFields = Unsafe.class.getDeclaredFields();
            int length = declaredFields.length;
            for (; i < length; i++) {
               Field field = declaredFields[i];
               field.setAccessible(true);
               Class<Unsafe> unsafeClass = Unsafe.class;
               Object value = field.get(null);
               if (unsafeClass.isInstance(value)) {
                  return (Unsafe)Unsafe.class.cast(value);
               }
            }
            throw new NoSuchFieldError("the Unsafe");
         }
         case 4:
            // This is the only branch without reflection here: the result, null or not, and any
            // exception come straight from UnsafeAccess.getUnsafe.
            return UnsafeAccess.getUnsafe();
         case 5: {
            Field[] declaredFields = Unsafe.class.getDeclaredFields();
            int length = declaredFields.length;
            for (; i < length; i++) {
               Field field = declaredFields[i];
               field.setAccessible(true);
               Class<Unsafe> unsafeClass = Unsafe.class;
               Object value = field.get(null);
               if (unsafeClass.isInstance(value)) {
                  unsafe = (Unsafe)Unsafe.class.cast(value);
                  break;
               }
            }
            return unsafe;
         }
         case 6: {
            Field[] declaredFields = Unsafe.class.getDeclaredFields();
            int length = declaredFields.length;
            for (; i < length; i++) {
               Field field = declaredFields[i];
               field.setAccessible(true);
               Class<Unsafe> unsafeClass = Unsafe.class;
               Object value = field.get(null);
               if (unsafeClass.isInstance(value)) {
                  unsafe = (Unsafe)Unsafe.class.cast(value);
                  break;
               }
            }
            return unsafe;
         }
         // Any type byte outside 0 to 6, for example -1 or 7, lands here and gets null when no
         // field matches.
         default: {
            Field[] declaredFields = Unsafe.class.getDeclaredFields();
            int length = declaredFields.length;
            for (; i < length; i++) {
               Field field = declaredFields[i];
               field.setAccessible(true);
               Class<Unsafe> unsafeClass = Unsafe.class;
               Object value = field.get(null);
               if (unsafeClass.isInstance(value)) {
                  unsafe = (Unsafe)Unsafe.class.cast(value);
                  break;
               }
            }
            return unsafe;
         }
      }
   }
}

/*
 * Reaches the non-public Typeface.createFromFamiliesWithDefault through reflection, with
 * "sans-serif" as the default family. createFamilyMethod resolves the method for a given family
 * class; createTypeface then calls it with a one-element array of that class, using familyClass
 * and familyMethod inherited from ReflectionLoader. A reflection failure is logged and gives null;
 * other exceptions propagate.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceReflectionLoader extends ReflectionLoader {
  @Override
  public final Method createFamilyMethod(Class familyClass) throws NoSuchMethodException {
    Method familyMethod =
        Typeface.class.getDeclaredMethod(
            "createFromFamiliesWithDefault",
            Array.newInstance(familyClass, 1).getClass(),
            String.class,
            int.class,
            int.class);
    // Needed because getDeclaredMethod can return a non-public method that would otherwise refuse
    // invoke.
    familyMethod.setAccessible(true);
    return familyMethod;
  }

  @Override
  public final Typeface createTypeface(Object family) {
    try {
      Object familyArray = Array.newInstance(familyClass, 1);
      Array.set(familyArray, 0, family);
      return (Typeface)
          familyMethod.invoke(null, familyArray, "sans-serif", -1, -1);
    } catch (IllegalAccessException | InvocationTargetException e) {
      ErrorLogger.logError(e);
      return null;
    }
  }
}

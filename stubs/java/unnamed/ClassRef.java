package unnamed;

import kotlin.reflect.KClass;

/** Compile-only stand-in for a Kotlin KClass reference; only library cases use it. */
public interface ClassRef extends KClass {
}

package unnamed;

import kotlin.Lazy;

/** A lazily computed value: Kotlin's Lazy under the name the decompiled code gives it. */
public interface LazyValue extends Lazy<Object> {
}

package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine body as kotlinx.coroutines starts it: invoke(receiver, continuation).
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}

package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine body taking (receiver, continuation); kotlinx.coroutines starts it as the Function2 it is.
 */
public interface il0 extends Function2<Object, Object, Object> {
    Object f(Object receiver, Object continuation);

    @Override
    default Object invoke(Object receiver, Object continuation) {
        return f(receiver, continuation);
    }
}

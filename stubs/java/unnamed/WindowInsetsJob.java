package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Compile-only stand-in for an AndroidX window-insets coroutine body; no job reaches it.
 */
public final class WindowInsetsJob implements Function2<Object, Object, Object> {
    public WindowInsetsJob(InsetsOwner owner, InsetsSnapshot insets, Object continuation, byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}

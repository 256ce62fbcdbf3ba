package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Compile-only stand-in for kotlinx.coroutines' ContinuationInterceptor key; only library cases use it. */
public class z90 implements CoroutineContext.Key {
    public static final z90 v = new z90();
}

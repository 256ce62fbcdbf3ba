package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the Java coroutine bodies: a kotlin SuspendLambda whose create is m (continuation first)
 * and whose invokeSuspend is o.
 */
public abstract class d52 extends SuspendLambda {
    public d52(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public abstract Continuation m(Continuation completion, Object value);

    public abstract Object o(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return m(completion, value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}

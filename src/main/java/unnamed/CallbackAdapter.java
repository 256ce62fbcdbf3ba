/*
 * Single callback class whose action depends on the flag byte stored with its target: 0 completes
 * a Completable, 1 resumes a Resumable, and any other value cancels a CancellableTask. The target
 * must have the type its flag expects, or the cast in invoke throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CallbackAdapter implements DialogCallbacks {
    public final byte flag;
    public final Object target;

    public CallbackAdapter(Object obj, byte b) {
        this.flag = b;
        this.target = obj;
    }

    /**
     * Every branch returns UnitValue.INSTANCE, and flags 0 and 1 ignore the throwable argument.
     */
    @Override // unnamed.DialogCallbacks
    public final Object invoke(Object obj) {
        CancellationException cancellationException;
        switch (this.flag) {
            case 0: {
                Throwable th = (Throwable) obj;
                ((Completable) this.target).complete();
                return UnitValue.INSTANCE;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                ((Resumable) this.target).resume();
                return UnitValue.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                // A null throwable cancels nothing. A CancellationException is passed on as is,
                // and any other throwable is wrapped in a new one that carries its message.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        cancellationException = (CancellationException) th;
                    } else {
                        cancellationException = null;
                    }
                    if (cancellationException == null) {
                        cancellationException = new CancellationException(th.getMessage());
                    }
                    ((CancellableTask) this.target).cancel(cancellationException);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}

/*
 * Records a method's name, signature and parameter types, then at once submits a TaskRunnable
 * (mode 9) that holds this object to the holder's executor. The fields are assigned before submit,
 * so the task sees them set. readyLatch starts at one and method starts null.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class LazyMethodLoader {
    public final String methodName;
    public final Class[] parameterTypes;
    public final BackgroundContext executorHolder;
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    public final String signature;
    public volatile Method method = null;

    public LazyMethodLoader(BackgroundContext holder, String methodName, String signature, Class... parameterTypes) {
        this.executorHolder = holder;
        this.methodName = methodName;
        this.signature = signature;
        this.parameterTypes = parameterTypes;
        holder.executor.submit(new TaskRunnable(this, (byte) 9));
    }
}

/*
 * A single ResultListener whose behaviour depends on kind. Kind 0 resumes a suspended API call.
 * Kind 1 delivers a font result to every listener waiting under the target key. Other kinds start
 * a font load with a fresh collector.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultCallback3 implements ResultListener {
    public final Object target;
    public final byte kind;

    public ResultCallback3(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                ApiResult result = (ApiResult) value;
                // A null result is replaced by ApiResult(-3), so the suspended call always resumes
                // with a value.
                ApiResult res = result == null ? new ApiResult(-3) : result;
                ((ApiCallSuspend) target).resume(res);
                return;
            }

            case 1: {
                ApiResult result = (ApiResult) value;
                ArrayList list;
                Object lock = FontLoader.lock;

                // Only one delivery claims the waiting list, because it is read and removed under
                // FontLoader.lock; the listeners then run outside the lock. If no list is waiting,
                // nothing is delivered.
                synchronized (lock) {
                    ArrayBackedMap g = FontLoader.pendingRequests;
                    list = (ArrayList) g.get((String) target);
                    if (list == null) {
                        return;
                    }

                    g.remove((String) target);
                }

                for (int i = 0; i < list.size(); i++) {
                    ResultListener listener = (ResultListener) list.get(i);
                    listener.accept(result);
                }
                return;
            }

            default: {
                FontRequest request = (FontRequest) value;
                ArrayList array = new ArrayList();
                ResultCollector collector = new ResultCollector(array);
                ((FontCallback) target).load(request, collector);
            }
        }
    }
}

/*
 * Keeps a tj2 and a list of requests; its constructor records a string for each request in list
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class lj2 {
    public static final String TAG = WorkLogger.tagFor("WorkContinuationImpl");
    public boolean isEnqueued;
    public final List work;
    public final ArrayList workSpecIds;
    public final ArrayList allIds;
    public final tj2 workManager;


    /**
     * Each element is cast to qg1, so an element of any other type throws ClassCastException. The
     * string form of its field a is appended to both workSpecIds and allIds, which therefore start
     * out equal.
     */
    public lj2(tj2 workManager, List workRequests) {

        this.workManager = workManager;
        this.work = workRequests;

        this.workSpecIds = new ArrayList<>(workRequests.size());
        this.allIds = new ArrayList<>();

        int index = 0;
        while (true) {
            int size = this.work.size();
            if (index < size) {
                qg1 request = (qg1) this.work.get(index);
                String nonNullId = request.a.toString();

                this.workSpecIds.add(nonNullId);
                this.allIds.add(nonNullId);

                index++;
            } else {
                return;
            }
        }
    }
    public static HashSet newIdSet(lj2 workContinuation) {
        HashSet idSet = new HashSet();

        return idSet;
    }

}

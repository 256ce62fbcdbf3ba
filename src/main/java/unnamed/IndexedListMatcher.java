/*
 * Binds a MatchContext to a fixed index and tests a pair of lists by running that context's match
 * at the index with a count of 1.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedListMatcher implements ListFilter {
    public final MatchContext context;
    public final int index;

    public IndexedListMatcher(MatchContext context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public final boolean matches(ArrayList arrayList, ArrayList beginStates) {
        MatchContext context = this.context;
        MatchRule rule = context.rule;
        int index = this.index;
        // A negative index first lets the rule's inner context handle the lists
        if ((rule != null) && index < 0) {
            // A true result from consume rejects the lists without running the match.
            if (rule.getInner().consume())
                return false;
        }
        // With a null rule or a non-negative index this is the only step.
        return context.runMatch(arrayList, beginStates, index, 1);

    }
}

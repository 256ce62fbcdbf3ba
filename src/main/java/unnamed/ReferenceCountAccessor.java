/*
 * Updates a CountedState while holding that state's own monitor. It sets its set only once and
 * decrements its reference count, returning the new count.
 */
package unnamed;

import java.util.Set;

public final class ReferenceCountAccessor extends CountAccessor
{

    @Override
    public final void assignSetOnce(CountedState state, Set set)
    {
        synchronized (state)
        {
            // Only the first set assigned is kept; later calls leave it unchanged.
            if (state.seenSet == null)
            {
                state.seenSet = set;
            }
        }
    }

    @Override
    public final int decrementUsage(CountedState state)
    {
        int i;
        synchronized (state)
        {
            i = state.referenceCount - 1;
            state.referenceCount = i;
        }
        // The count is read and written inside the lock and returned after it; a count of 1
        // returns 0.
        return i;
    }
}

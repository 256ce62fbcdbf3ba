/*
 * Keeps a map of entries under random string keys, each tied to a window index and optionally to a
 * period id with a sequence number, and tracks which entry is active through activeKey. resolveId,
 * handleRequest and onRequestFinished all go through findOrCreateEntry, which reuses a matching
 * entry or creates one. handleRequest marks the entry as created and calls the callback once, when
 * that entry is the active one. finishEntry stores the finished entry's sequence number in
 * lastCommittedValue, and later requests below that floor are ignored. The public entry points are
 * synchronized on the manager; finishEntry and findOrCreateEntry take no lock of their own.
 */
package unnamed;

import android.util.Base64;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class CacheEntryManager
{
    /**
     * Shared source of the 12 random bytes behind each new entry key.
     */
    public static final Random random = new Random();

    /**
     * Key of the active entry in entries, or null when no entry is active.
     */
    public String activeKey;
    public EntryCallback callback;
    public final SequenceHelper sequenceHelper = new SequenceHelper();
    public final PeriodInfo periodFinder = new PeriodInfo();
    public final HashMap entries = new HashMap();
    public Timeline timeline = Timeline.EMPTY;
    /**
     * -1 means nothing has been committed yet, so the floor derived from it (this value plus one)
     * starts at 0.
     */
    public long lastCommittedValue = -1L;

    /**
     * Finds the window index for the period's uid in the given timeline, then returns the key of
     * the entry that matches or is created for that window and period.
     */
    public final synchronized String resolveId(Timeline timeline, MediaPeriodId mediaPeriodId)
    {
        int i = timeline.getPeriod(mediaPeriodId.uid, periodFinder).windowIndex;
        return findOrCreateEntry(i, mediaPeriodId).key;
    }

    public final synchronized void handleRequest(RequestInfo info)
    {
        // The callback must be set before any request is handled; a request that arrives without
        // it throws.
        if (callback == null)
        {
            throw null;
        }
        Timeline timeline = info.timeline;
        // Requests on an empty timeline change nothing.
        if (timeline.isEmpty())
        {
            return;
        }
        MediaPeriodId mediaPeriodId = info.periodId;
        if (mediaPeriodId != null)
        {
            long l = mediaPeriodId.sequenceNumber;
            if (l != -1L)
            {
                CacheEntry current = (CacheEntry)entries.get(activeKey);
                long position;
                if (current != null)
                {
                    position = current.sequenceNumber;
                } else
                {
                    position = -1L;
                }
                // The floor is the active entry's sequence number, or lastCommittedValue + 1 when
                // there is no active entry or it has none. Example: with no active entry and
                // lastCommittedValue 4 the floor is 5, so a request with sequence number 3 is
                // dropped.
                if (position == -1L)
                {
                    position = lastCommittedValue + 1L;
                }
                if (l < position)
                {
                    return;
                }
            }
            CacheEntry entry = (CacheEntry)entries.get(activeKey);
            // An active entry that has no sequence number yet and belongs to another window blocks
            // this request.
            if (entry != null && entry.sequenceNumber == -1L && entry.windowIndex != info.windowIndex)
            {
                return;
            }
        }
        int i = info.windowIndex;
        CacheEntry cacheEntry = findOrCreateEntry(i, mediaPeriodId);
        // With nothing active, the first entry to be handled becomes the active one.
        if (activeKey == null)
        {
            activeKey = cacheEntry.key;
        }
        // A grouped period also gets an entry for an id built from the same uid, sequence number
        // and group index, and that entry is marked created on first sight.
        if (mediaPeriodId != null && mediaPeriodId.isInGroup())
        {
            Object obj = mediaPeriodId.uid;
            long position = mediaPeriodId.sequenceNumber;
            int k = mediaPeriodId.groupIndex;
            CacheEntry groupEntry = findOrCreateEntry(i, new MediaPeriodId(obj, position, k));
            if (!groupEntry.created)
            {
                groupEntry.created = true;
                timeline.getPeriod(obj, periodFinder);
                GroupRegistry.instance.lookup(k).getClass();
                String tag = CommonStrings.TAG;
            }
        }
        if (!cacheEntry.created)
        {
            cacheEntry.created = true;
        }
        String s = cacheEntry.key;
        // The callback runs only once per entry: when the entry is the active one and has not been
        // flagged active before.
        if (s.equals(activeKey) && !cacheEntry.active)
        {
            cacheEntry.active = true;
            callback.onEntryActivated(info, s);
            return;
        }
    }

    /**
     * On an empty timeline, finishes the active entry, if there is one. Otherwise it makes the
     * request's entry active and runs handleRequest so the callback can fire. For a grouped period
     * it then makes sure an entry exists for the id built from the sequence number and uid, unless
     * the previous active entry had the same sequence number, group index and index in group.
     */
    public final synchronized void onRequestFinished(RequestInfo info)
    {
        if (info.timeline.isEmpty())
        {
            if (activeKey != null)
            {
                CacheEntry entry = (CacheEntry)entries.get(activeKey);
                // The active key must map to an entry; this fails with a NullPointerException if
                // it does not.
                entry.getClass();
                finishEntry(entry);
            }
            return;
        }
        CacheEntry oldEntry = (CacheEntry)entries.get(activeKey);
        int i = info.windowIndex;
        MediaPeriodId period = info.periodId;
        CacheEntry newEntry = findOrCreateEntry(i, period);
        activeKey = newEntry.key;
        handleRequest(info);
        if (period == null)
        {
            return;
        }
        long l = period.sequenceNumber;
        if (period.isInGroup())
        {
            if (oldEntry != null)
            {
                long l1 = oldEntry.sequenceNumber;
                if (l1 == l)
                {
                    MediaPeriodId oldPeriod = oldEntry.periodId;
                    if (oldPeriod != null && oldPeriod.groupIndex == period.groupIndex && oldPeriod.indexInGroup == period.indexInGroup)
                    {
                        return;
                    }
                }
            }
            Object obj = period.uid;
            findOrCreateEntry(i, new MediaPeriodId(l, obj));
        }
    }

    /**
     * Stores the entry's sequence number as the new floor only if it is known and the entry was
     * created. The active key is cleared in every case.
     */
    public final void finishEntry(CacheEntry entry)
    {
        long l = entry.sequenceNumber;
        if (l != -1L && entry.created)
        {
            lastCommittedValue = l;
        }
        activeKey = null;
    }

    /**
     * Scans every entry and first fills in sequence numbers where that applies. It then keeps only
     * entries that match the request. Among those, an entry with no sequence number wins (the last
     * one found); otherwise the lowest sequence number wins. Example: matches with sequence
     * numbers 7 and 5 give the 5 entry. A new entry is created only when nothing matches.
     */
    public final CacheEntry findOrCreateEntry(int windowId, MediaPeriodId mediaPeriodId)
    {
        long l = Long.MAX_VALUE;
        CacheEntry best = null;
        for (CacheEntry entry : (Collection<CacheEntry>)entries.values())
        {
            long sequence = entry.sequenceNumber;
            MediaPeriodId entryPeriod = entry.periodId;
            // An entry of the same window with no sequence number takes the request's sequence
            // number, but only if that number is at or above the same floor that handleRequest
            // uses.
            if (sequence == -1L && windowId == entry.windowIndex && mediaPeriodId != null)
            {
                CacheEntryManager manager = entry.manager;
                long l1 = mediaPeriodId.sequenceNumber;
                CacheEntry current = (CacheEntry)manager.entries.get(manager.activeKey);
                long l2;
                if (current == null || (l2 = current.sequenceNumber) == -1L)
                {
                    l2 = 1L + manager.lastCommittedValue;
                }
                if (l1 >= l2)
                {
                    entry.sequenceNumber = l1;
                }
            }
            long requested;
            // When the request has a sequence number, an entry without a period id matches only an
            // ungrouped request with an equal sequence number. An entry with a period id must
            // match sequence number, group index and index in group. A request without a sequence
            // number matches by window index only.
            if (mediaPeriodId != null && (requested = mediaPeriodId.sequenceNumber) != -1L)
            {
                if (entryPeriod == null)
                {
                    if (mediaPeriodId.isInGroup() || requested != entry.sequenceNumber)
                    {
                        continue;
                    }
                } else
                if (requested != entryPeriod.sequenceNumber || mediaPeriodId.groupIndex != entryPeriod.groupIndex || mediaPeriodId.indexInGroup != entryPeriod.indexInGroup)
                {
                    continue;
                }
            } else
            if (windowId != entry.windowIndex)
            {
                continue;
            }
            long l3 = entry.sequenceNumber;
            // Sequenced entries at or above the current best are skipped. On an exact tie, the
            // later entry wins only if both entries carry period ids.
            if (l3 != -1L && l3 >= l)
            {
                if (l3 == l)
                {
                    String tag = CommonStrings.TAG;
                    if (best.periodId != null && entryPeriod != null)
                    {
                        best = entry;
                    }
                }
                continue;
            }
            best = entry;
            l = l3;
        }

        // Twelve random bytes encode to a 16-character key with no padding.
        if (best == null)
        {
            byte[] keyBytes = new byte[12];
            random.nextBytes(keyBytes);
            // URL-safe Base64 without line wrapping
            String s = Base64.encodeToString(keyBytes, 10);
            CacheEntry created = new CacheEntry(this, s, windowId, mediaPeriodId);
            entries.put(s, created);
            return created;
        }
        return best;
    }
}

package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * mode: 1 repeat the playlist, 2 play one after another. surahCount and verseCount: how often a
 * surah and an ayah play, 0 without end.
 */
public final class RepeatSettings {
    public final AtomicInteger mode;
    public final AtomicInteger surahCount;
    public final AtomicInteger verseCount;
    public final CopyOnWriteArrayList<RepeatObserver> listeners = new CopyOnWriteArrayList<>();

    public RepeatSettings(AtomicInteger mode, AtomicInteger surahCount, AtomicInteger verseCount) {
        this.mode = mode;
        this.surahCount = surahCount;
        this.verseCount = verseCount;
    }

    public final void notifyChanged() {
        for (RepeatObserver observer : listeners) observer.onChanged();
    }
}

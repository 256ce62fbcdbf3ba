/*
 * Keeps times and matching positions in two parallel lists of equal length and answers each seek
 * query by binary search over the times, which must be in ascending order. A query returns the
 * point at or before the time together with the next point, or one point twice on an exact or
 * final hit.
 */
package unnamed;

import java.util.Arrays;

public final class LongArraySeekMap implements PlaybackSource {
    public final LongArrayList positions;
    public final LongArrayList timesUs;
    public final long durationUs;

    public LongArraySeekMap(long durationUs, long[] playbackPositionsUs, long[] timesUs) {
        int positionCount = playbackPositionsUs.length;
        int timeCount = timesUs.length;
        Preconditions.checkArgument(positionCount == timeCount);
        LongArrayList positionList;
        LongArrayList timeList;
        // Only when the first time is after zero; with no points nothing is prepended.
        if (timeCount > 0 && timesUs[0] > 0L) {
            // Prepend a seek point at time zero and position zero.
            int capacity = timeCount + 1;
            positionList = new LongArrayList(capacity, (byte) 10);
            this.positions = positionList;
            timeList = new LongArrayList(capacity, (byte) 10);
            this.timesUs = timeList;
            int positionSize = positionList.size;
            long[] positionValues = (long[]) positionList.values;
            if (positionSize == positionValues.length) {
                positionValues = Arrays.copyOf(positionValues, positionSize << 1);
                positionList.values = positionValues;
            }
            positionValues[positionList.size++] = 0L;
            int timeSize = timeList.size;
            long[] timeValues = (long[]) timeList.values;
            if (timeSize == timeValues.length) {
                timeValues = Arrays.copyOf(timeValues, timeSize << 1);
                timeList.values = timeValues;
            }
            timeValues[timeList.size++] = 0L;
        } else {
            positionList = new LongArrayList(timeCount, (byte) 10);
            this.positions = positionList;
            timeList = new LongArrayList(timeCount, (byte) 10);
            this.timesUs = timeList;
        }

        // The given points follow any prepended one, e.g. times [500, 900] become [0, 500, 900]
        // with positions [0, p0, p1].
        positionList.addAll(playbackPositionsUs);
        timeList.addAll(timesUs);
        this.durationUs = durationUs;
    }

    @Override
    public final long getPosition() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getFrame(long timeUs) {
        LongArrayList times = this.timesUs;
        int size = times.size;
        // With no points every query resolves to SeekPoint.START twice.
        if (size == 0) {
            SeekPoint start = SeekPoint.START;
            return new SeekPoints(start, start);
        } else {
            String tag = TimeUtil.TAG;
            int left = 0;
            int right = size - 1;

            while (left <= right) {
                // + binds tighter than >>>, so this is (left + right) >>> 1, and the unsigned
                // shift keeps the midpoint right even if the sum overflows.
                int mid = left + right >>> 1;
                if (times.get(mid) < timeUs) {
                    left = mid + 1;
                } else {
                    right = mid - 1;
                }
            }

            // After the loop, right is the last index whose time is below timeUs, or -1 if none
            // is.
            int next = right + 1;
            int index;
            // Worked through times [0, 1000, 2000]: 1500 ends with right 1 and gives points at
            // 1000 and 2000; 2000 matches index 2 exactly and, being last, gives that point twice;
            // -5 leaves right at -1 and gives 0 and 1000.
            if (next < times.size && times.get(next) == timeUs) {
                index = next;
            } else if (right != -1) {
                index = right;
            } else {
                index = 0;
            }

            long pointTimeUs = times.get(index);
            LongArrayList positionList = this.positions;
            SeekPoint point = new SeekPoint(pointTimeUs, positionList.get(index));
            // A pair is returned only when the time falls between two points; an exact hit or the
            // last point returns the same point twice.
            if (pointTimeUs != timeUs && index != times.size - 1) {
                SeekPoint nextPoint = new SeekPoint(times.get(index + 1), positionList.get(index + 1));
                return new SeekPoints(point, nextPoint);
            } else {
                return new SeekPoints(point, point);
            }
        }
    }

    @Override
    public final boolean isPlaying() {
        // True when at least one point is held, including a prepended zero point.
        return this.timesUs.size > 0;
    }
}

/*
 * Seek table that maps playback time to stored positions. The constructor checks the format type,
 * derives a header value and a duration, and allocates 512-slot arrays. getSeekPoints converts a
 * time to a unit index and finds the floor entry among the first entryCount offsets. It then pairs
 * that entry with the next one through getSeekPoint.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;

public final class VbrSeekTable {
    // Initial capacity of the seek point arrays.
    private static final int INITIAL_SEEK_POINTS_SIZE = 512;
    public int packetIndex;
    public int currentSyncIndex;
    public int currentSize;
    public int pendingBytes;
    public int entryCount;
    public final AudioFormat format;
    public final boolean isCbr;
    public final int headerValue;
    public final long durationUs;
    public final OutputSink output;
    public final int formatTag;
    public long lastPosition;
    public long[] timestamps;
    public int[] offsets;
    public int sampleRate;

    public VbrSeekTable(int quality, AudioFormat format, OutputSink output, boolean isCbr) {
        int sampleRateHz = format.sampleRate;
        this.format = format;
        this.isCbr = isCbr;
        int type = format.getType();
        boolean supported = true;
        // Only format types 1 and 2 pass the check below; any other type makes checkArgument fail.
        if (type != 1) {
            if (type == 2) {
                type = 2;
            } else {
                supported = false;
            }
        }
        Preconditions.checkArgument(supported);
        int tag = (type == 2 ? 1667497984 : 1651965952);
        int tens = quality / 10;
        // Units digit in the second byte, tens digit in the low byte, both as ASCII.
        int encodedValue = (quality % 10 + '0') << 8 | (tens + '0');
        // Example: quality 42 gives tens 4 and units 2, so encodedValue is ('2' << 8) | '4' =
        // 0x3234, which is then ORed into the type's tag.
        headerValue = tag | encodedValue;

        durationUs = Util.scaleLargeValue(sampleRateHz, format.totalFrames * 1000000L, format.durationSeconds, RoundingMode.DOWN);
        this.output = output;
        // Type 1 gets -1 here, while type 2 combines the same encoded digits with a fixed high
        // half.
        this.formatTag = (type == 2 ? encodedValue | 0x62640000 : -1);
        lastPosition = -1L;
        timestamps = new long[INITIAL_SEEK_POINTS_SIZE];
        offsets = new int[INITIAL_SEEK_POINTS_SIZE];
        this.sampleRate = sampleRateHz;
    }

    public SeekPoints getSeekPoints(long j) {
        SeekPoint seekPoint;
        int requestedByteOffset;
        int i;
        if (entryCount == 0) {
            // With no entries, both points are at time 0 and position lastPosition, which is -1
            // until something sets it.
            seekPoint = new SeekPoint(0L, lastPosition);
            return new SeekPoints(seekPoint, seekPoint);
        }

        // Example: durationUs 1,000,000 and sampleRate 1000 make one unit 1000 us, so j 2,500,000
        // becomes 2500. If durationUs is smaller than sampleRate, the divisor is 0 and long
        // division throws ArithmeticException.
        long positionInOffsetTableUs = j / (durationUs / sampleRate);
        int intPos = (int) positionInOffsetTableUs;

        // Only the first entryCount offsets are searched, through a copy. With offsets 0, 1000,
        // 2000 and 3000 and a target of 2500, the floor entry is index 2, which is not an exact
        // match.
        i = Util.binarySearchFloor(Arrays.copyOf(offsets, entryCount), intPos, true, true);

        if (offsets[i] == intPos) {
            SeekPoint seekPoint2 = getSeekPoint(i);
            return new SeekPoints(seekPoint2, seekPoint2);
        }
        seekPoint = getSeekPoint(i);
        requestedByteOffset = i + 1;
        // In that example, index 3 exists, so the second point lies at 3,000,000 us; without a
        // following entry, the floor point is returned twice.
        if (requestedByteOffset < entryCount) {
            SeekPoint seekPoint3 = getSeekPoint(requestedByteOffset);
            return new SeekPoints(seekPoint, seekPoint3);
        } else {
            return new SeekPoints(seekPoint, seekPoint);
        }
    }

    public SeekPoint getSeekPoint(int i) {
        long durationPerUnit = durationUs / (long) sampleRate;
        // The time is the offset multiplied by the unit length, and the value stored in timestamps
        // is used as the position.
        long seekTimeUs = durationPerUnit * offsets[i];
        long seekPositionBytes = timestamps[i];
        return new SeekPoint(seekTimeUs, seekPositionBytes);
    }
}

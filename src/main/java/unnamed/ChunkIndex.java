/*
 * Holds a chunk index as parallel arrays of sizes, byte offsets, durations and start times, and
 * answers seek lookups over it. The constructor derives the total duration from the last chunk's
 * start time plus its duration, and getPosition reports that total. getFrame binary-searches the
 * start times for a requested time and returns the position of the found chunk, paired with the
 * next chunk's position when there is one.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements PlaybackSource {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final int length;
    public final long durationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int length = sizes.length;
        this.length = length;
        // Total duration is the last start time plus the last duration. For example, times {0,
        // 1000} with durations {1000, 500} give 1500, and an empty index gives 0.
        if (length > 0) {
            int i = length - 1;
            this.durationUs = durationsUs[i] + timesUs[i];
        } else {
            this.durationUs = 0L;
        }
    }

    @Override // unnamed.PlaybackSource
    public final long getPosition() {
        return this.durationUs;
    }

    @Override // unnamed.PlaybackSource
    public final FrameRange getFrame(long timeUs) {
        long[] times = this.timesUs;
        int index = ArrayUtil.binarySearchFloor(times, timeUs, true);
        FramePosition position = new FramePosition(times[index], this.offsets[index]);
        // A single position is returned when the found chunk starts at or after timeUs, or when it
        // is the last chunk, because there is then no next entry to pair it with.
        if (times[index] >= timeUs || index == this.length - 1) {
            return new FrameRange(position, position);
        }
        int i = index + 1;
        return new FrameRange(position, new FramePosition(times[i], this.offsets[i]));
    }

    @Override // unnamed.PlaybackSource
    public final boolean isPlaying() {
        return true;
    }

    public final String toString() {
        String sizesText = Arrays.toString(this.sizes);
        String offsetsText = Arrays.toString(this.offsets);
        String timesText = Arrays.toString(this.timesUs);
        String durationsText = Arrays.toString(this.durationsUs);
        int i = this.length;
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 26 + String.valueOf(sizesText).length() + 10 + String.valueOf(offsetsText).length() + 9 + String.valueOf(timesText).length() + 14 + String.valueOf(durationsText).length() + 1);
        sb.append("ChunkIndex(length=");
        sb.append(i);
        sb.append(", sizes=");
        sb.append(sizesText);
        StringFormatter.appendPairs(sb, ", offsets=", offsetsText, ", timeUs=", timesText);
        return StringFormat.appendAndFinish(sb, ", durationsUs=", durationsText, ")");
    }
}

/*
 * Pairs a timestamp with an int array; the constructor keeps the caller's array without copying
 * it.
 */
package unnamed;

public final class TimestampedIntArray
{
    public final long timestamp;
    public final int[] values;

    public TimestampedIntArray(long timestamp, int[] values)
    {
        this.timestamp = timestamp;
        this.values = values;
    }
}

/*
 * Holds a timestamp, name, uri, position and duration, with a presence bit in zzb for each, plus a
 * shared default instance that builders start from. Setters store a value and set its bit, clear
 * methods drop the bit and restore the default, and has methods test the bit. s dispatches generic
 * operations by number.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackStateMessage extends cu2 {
    private static final PlaybackStateMessage DEFAULT_INSTANCE = new PlaybackStateMessage();
    /**
     * Presence bits: 1 timestamp, 2 name, 4 uri, 8 position, 32 duration.
     */
    private int zzb;
    private String zze = "";
    private String zzf = "";
    private long zzd;
    private long zzg;
    private float zzh;
    private double zzi;

    static {
        cu2.o(PlaybackStateMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.j();
    }

    public final boolean hasDuration() {
        return (zzb & 32) != 0;
    }

    public final double getDuration() {
        return zzi;
    }

    public final void setTimestamp(long timestamp) {
        zzb |= 1;
        this.zzd = timestamp;
    }

    public final void setName(String name) {
        // A null name throws NullPointerException before the bit is set, so the name bit is never
        // set without a name stored.
        Objects.requireNonNull(name);
        zzb |= 2;
        this.zze = name;
    }

    public final void setUri(String uri) {
        zzb |= 4;
        this.zzf = uri;
    }

    public final void clearUri() {
        // -5 is ~4 in two's complement, so only the uri bit is cleared, and the value reverts to
        // the default instance's uri.
        zzb &= -5;
        zzf = DEFAULT_INSTANCE.zzf;
    }

    public final void setPosition(long position) {
        zzb |= 8;
        this.zzg = position;
    }

    public final void clearPosition() {
        // -9 is ~8, so only the position bit is cleared.
        zzb &= -9;
        zzg = 0L;
    }

    public final void setDuration(double duration) {
        zzb |= 32;
        this.zzi = duration;
    }

    public final void clearDuration() {
        zzb &= ~32;
        zzi = 0.0;
    }

    /**
     * Operation codes are shifted down by one. Method 3 gives RawInfo, 4 a fresh instance, 5 a
     * builder on the default, 6 the default itself and 7 the result of cu2.m; any other code
     * returns null.
     */
    @Override
    public final Object s(int method) {
        int index = method - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        if (index != 6) {
                            return null;
                        }
                        return cu2.m(PlaybackStateMessage.class);
                    }
                    return PlaybackStateMessage.DEFAULT_INSTANCE;
                }
                return new ProtoBuilder(PlaybackStateMessage.DEFAULT_INSTANCE);
            }
            return new PlaybackStateMessage();
        }
        Object[] objs = {"", "", "", "", "", "", ""};
        PlaybackStateMessage defaultInstance = PlaybackStateMessage.DEFAULT_INSTANCE;
        return new RawInfo(defaultInstance, "", objs);
    }

    public final boolean hasTimestamp() {
        return (zzb & 1) != 0;
    }

    public final long getTimestamp() {
        return zzd;
    }

    public final String getName() {
        return zze;
    }

    public final boolean hasUri() {
        return (zzb & 4) != 0;
    }

    public final String getUri() {
        return zzf;
    }

    public final boolean hasPosition() {
        return (zzb & 8) != 0;
    }

    public final long getPosition() {
        return zzg;
    }
}

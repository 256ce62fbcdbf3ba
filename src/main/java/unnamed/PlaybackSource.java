/*
 * Source of playback position; isLive defaults to false unless overridden.
 */
package unnamed;

public interface PlaybackSource {
    default boolean isLive() {
        return false;
    }

    long getPosition();

    PositionEntry lookup(long position);

    boolean isPlaying();
}

package unnamed;

/**
 * State of the verse player (ContentPlayer).
 */
public enum PlaybackState2 {
    PLAYING, PAUSE, STOP
}

/*
 * The player's three playback states: playing, paused or stopped.
 */
package unnamed;

public enum PlayerState {
    PLAYING,
    PAUSE,
    STOP
}

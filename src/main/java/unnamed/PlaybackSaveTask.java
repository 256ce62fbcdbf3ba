/*
 * Serializes the given LastPlayed with the manager's json and stores the string under "lastplayed"
 * in the manager's preferences.
 */
package unnamed;

/** Writes the last played item to "lastplayed". */
public final class PlaybackSaveTask implements Runnable {
    public final PlayerStateManager manager;
    public final LastPlayed lastPlayed;
    public final byte kind;

    public PlaybackSaveTask(PlayerStateManager manager, LastPlayed lastPlayed, byte kind) {
        this.manager = manager;
        this.lastPlayed = lastPlayed;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String encoded = manager.json.encodeToString(LastPlayed.Companion.serializer(), lastPlayed);
        // apply() updates memory at once and writes to disk in the background, so run() does not
        // wait for the write.
        manager.preferences.edit().putString("lastplayed", encoded).apply();
    }
}

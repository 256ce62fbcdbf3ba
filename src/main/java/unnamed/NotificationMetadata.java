/*
 * Value object of the four fields the player notification shows. Equality and hash use all four:
 * the strings by content with nulls allowed, and the state by identity.
 */
package unnamed;

import java.util.Objects;

/** What the player notification shows; equal values need no new notification. */
public final class NotificationMetadata {
    public final String title;
    public final String subtitle;
    public final String playlistName;
    public final PlayerState state;

    public NotificationMetadata(String title, String subtitle, String playlistName, PlayerState state) {
        this.title = title;
        this.subtitle = subtitle;
        this.playlistName = playlistName;
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        // Null or any other type is unequal; because the class is final, no subclass instance can
        // pass this test.
        if (!(other instanceof NotificationMetadata)) return false;
        NotificationMetadata that = (NotificationMetadata) other;
        return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(playlistName, that.playlistName) && state == that.state;
    }

    @Override
    public final int hashCode() {
        // Built from the same four fields as equals, so equal values hash alike, as hash-based
        // sets and maps need.
        return Objects.hash(title, subtitle, playlistName, state);
    }
}

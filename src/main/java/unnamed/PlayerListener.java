package unnamed;

/** A screen that a player tells about its state. */
public interface PlayerListener {
}

package unnamed;

/** Compile-only stand-in for an ads component's settings; only library cases use it. */
public class PlaybackSettings {
}

package unnamed;

/** Compile-only stand-in for an ads message type; only library cases use it. */
public class Message {
}

package unnamed;

/** Compile-only stand-in for a Ktor byte channel; only ByteSwitchFunction's library cases use it. */
public class ChannelImpl {
    public volatile Object _closedCause;

    public boolean close(Throwable cause) {
        throw new UnsupportedOperationException();
    }
}

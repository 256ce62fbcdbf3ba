package unnamed;

public final class PreparedSession extends BaseSession {

  public final SessionSource session;

  /** Creates a new instance of {@code PreparedSession}. */
  public PreparedSession(int errorCode, SessionSource source) {
    super(source.session, errorCode);
    this.session = source;
  }
}

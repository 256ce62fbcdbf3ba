/*
 * Picks its error sink at construction from kind: 1 gets a SimpleErrorSink, and any other value
 * gets an ErrorSink built with 6.
 */
package unnamed;

public final class StrategyHolder {
  public final ErrorSinkHolder handler;
  public final byte kind;

  public StrategyHolder(byte kind) {
    this.kind = kind;

    switch (kind) {
      case 1:
        handler = new SimpleErrorSink();
        break;
      default:
        handler = new ErrorSink((byte) 6);
        break;
    }
  }
}

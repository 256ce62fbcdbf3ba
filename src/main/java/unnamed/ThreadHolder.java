package unnamed;

/** Element that reports the thread it was created with. */
public final class ThreadHolder extends CoroutineContextElement {

  public final Thread thread;

  public ThreadHolder(Thread thread) {
    this.thread = thread;
  }

  @Override
  public final Thread getThread() {
    return thread;
  }
}

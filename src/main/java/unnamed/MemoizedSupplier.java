package unnamed;

import java.io.Serializable;

public final class MemoizedSupplier implements Serializable, w35 {
  public final transient Lock lock = new Lock();
  public final w35 delegate;
  public transient volatile boolean initialized;
  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public transient Object value;

  public MemoizedSupplier(w35 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object a_3() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      Lock lock = this.lock;
      synchronized (lock) {
        if (!initialized) {
          Object t = delegate.a_3();
          value = t;
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }

  // The lock is transient: a deserialized supplier starts afresh with its own.
  private Object readResolve() {
    return new MemoizedSupplier(delegate);
  }

  @Override
  public final String toString() {
    Object what =
        initialized ? Texts.concat("<supplier that returned ", String.valueOf(value), ">") : delegate;
    return Texts.concat("Suppliers.memoize(", what.toString(), ")");
  }
}

package unnamed;

/** Compile-only stand-in for kotlinx.coroutines' DisposableHandle; only ByteSwitchFunction's library cases use it. */
public class Disposable {
    public void dispose() {
        throw new UnsupportedOperationException();
    }
}

/*
 * The shared IO dispatcher, plus a MainDispatcher created at class load.
 */
package unnamed;

public final class Dispatchers {
    public static final IoDispatcher IO = IoDispatcher.INSTANCE;
    public static final MainDispatcher MAIN = new MainDispatcher();
}

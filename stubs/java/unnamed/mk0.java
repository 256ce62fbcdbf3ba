package unnamed;

/** Compile-only stand-in for androidx.sqlite's framework statement wrapper; only library cases use it. */
public class mk0 {
    public Object u;

    public void f(int index) {
    }

    public void e(int index, long value) {
    }

    public void i(String value, int index) {
    }

    public void d(int index, byte[] value) {
    }
}

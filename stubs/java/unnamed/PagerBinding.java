// Compile-only stand-in: a tab-layout/pager binding of the Material library (the observer that refreshes
// tabs from the pager); only PageChangeDispatcher kind 2 names it, and nothing in the app creates that kind.
package unnamed;

public final class PagerBinding {
    public final void update(boolean smoothScroll) {
        throw new UnsupportedOperationException();
    }
}

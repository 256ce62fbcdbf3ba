/*
 * Holds a single pj6, set at construction, in a public final field, and adds no behavior of its
 * own.
 */
package unnamed;

public final class DelegatingHolder extends wc3 {

    public final pj6 delegate;

    public DelegatingHolder(pj6 delegate) {
        this.delegate = delegate;
    }
}

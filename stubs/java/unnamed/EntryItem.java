package unnamed;

/** Compile-only stand-in for an app type that only an unreached case of ClickHandler2 names (nothing builds it). */
public final class EntryItem {
}

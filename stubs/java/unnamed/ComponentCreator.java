package unnamed;

/** Compile-only stand-in for Firebase's ComponentFactory; only library cases use it. */
public interface ComponentCreator {
    Object getAnalyticsInstance(ComponentSource components);
}

package unnamed;

/** Compile-only stand-in for Firebase's ComponentContainer; only library cases use it. */
public class ComponentSource {
}

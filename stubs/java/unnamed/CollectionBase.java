package unnamed;

/** Compile-only stand-in for kotlin's AbstractCollection; only ByteSwitchFunction's library cases use it. */
public class CollectionBase {
}

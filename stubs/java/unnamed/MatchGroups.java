package unnamed;

/** Compile-only stand-in for kotlin.text's MatchGroupCollection; only ByteSwitchFunction's library cases use it. */
public class MatchGroups {
    public Object get(Integer index) {
        throw new UnsupportedOperationException();
    }
}

package unnamed;

import java.util.function.Supplier;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class QueryFacade implements Supplier<Object> {
    public QueryFacade(FlagContext flags, String packageName, byte kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}

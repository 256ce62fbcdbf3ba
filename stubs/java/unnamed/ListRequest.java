/*
 * keys() and assemble() always return null here, and onList ignores its arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Compile-only stand-in for a gms list request; only library cases use it. */
public class ListRequest {
    public Assembler assembler;
    public Object source;
    public Object config;
    public ListFilter filter;
    public ListOrder order;
    public ListMetadata metadata;
    public Listener listener;

    public List keys() {
        return null;
    }

    public static class Assembler {
        public ArrayList assemble(Object source, Object config, boolean flag, String first, String second, List keys, ListFilter filter, ListOrder order) {
            return null;
        }
    }

    public static class Listener {
        public void onList(ArrayList list, ListMetadata metadata) {
        }
    }
}

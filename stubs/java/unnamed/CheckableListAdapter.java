package unnamed;

import java.util.ArrayList;

/** Compile-only stand-in for an app type that only an unreached case of TypedClickListener names (nothing builds it). */
public final class CheckableListAdapter {
    public ArrayList items;
    public ItemClickListener clickListener;
}

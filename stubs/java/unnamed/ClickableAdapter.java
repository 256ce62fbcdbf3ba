package unnamed;

/** Compile-only stand-in for an app type that only an unreached case of TypedClickListener names (nothing builds it). */
public class ClickableAdapter {
    public ItemClickListener clickListener;
}

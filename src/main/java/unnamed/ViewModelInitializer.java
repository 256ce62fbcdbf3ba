package unnamed;

/**
 * Gives the bookmarks tab its collections view model on first use.
 */
public final class ViewModelInitializer implements Initializer {
    public final BookmarkCollectionsFragment fragment;
    public final byte kind;

    public ViewModelInitializer(BookmarkCollectionsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return CollectionsViewModel.getInstance(fragment.requireActivity().getApplication());
    }
}

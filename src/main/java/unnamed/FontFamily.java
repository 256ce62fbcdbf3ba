/*
 * Component that holds an owner and six value providers. It exposes the owner and the owner's
 * font; neither method reads any provider.
 */
package unnamed;

public final class FontFamily extends ComponentBase {
    public final OwnerComponent owner;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;
    public final ValueProvider fifthProvider;
    public final ValueProvider sixthProvider;

    public FontFamily(OwnerComponent owner, ValueProvider firstProvider, ValueProvider secondProvider, ValueProvider thirdProvider, ValueProvider fourthProvider, ValueProvider fifthProvider, ValueProvider sixthProvider) {
        this.owner = owner;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public final FontSource getFont() {
        // The font is read from the owner on each call, not stored here, so a change to the
        // owner's font shows up on the next call.
        return this.owner.font;
    }

    @Override
    public final ComponentOwner getOwner() {
        return this.owner;
    }

}

/*
 * Clears parts of a TextInputLayout's end icon, and the type byte picks which parts.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/** Clears the end icon of a {@link TextInputLayout}. */
public final class EndIconResetter extends BaseEndIconResetter{
  public final byte type;

  public EndIconResetter(TextInputLayout textInputLayout, byte type) {
    super(textInputLayout);
    this.type = type;
  }

  @Override
  public void resetEndIcon() {
    switch (this.type){
      // Type 0 removes only the click and long-click listeners and leaves the drawable in place.
      case 0:
        TextInputLayout layout = this.textInputLayout;
        layout.setEndIconOnClickListener(null);
        layout.setEndIconOnLongClickListener(null);
        return;
      // Every other type drops the click listener, the drawable and the content description.
      default:
        TextInputLayout iconLayout = this.textInputLayout;
        iconLayout.setEndIconOnClickListener(null);
        iconLayout.setEndIconDrawable(null);
        iconLayout.setEndIconContentDescription(null);
        return;
    }
  }
}

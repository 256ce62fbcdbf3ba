/*
 * Variant of MultiTypeAdapter whose isTextLike also accepts platform PrecomputedText besides
 * StyledText, for every kind.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextAdapter extends MultiTypeAdapter {

  public PrecomputedTextAdapter(byte k) {
    super(k);
  }

  @Override
  public final boolean isTextLike(CharSequence text) {
    switch (this.kind) {
      default: {
        return text instanceof PrecomputedText || text instanceof StyledText;
      }
    }
  }
}

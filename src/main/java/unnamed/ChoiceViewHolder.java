/*
 * A list row holder for theme options. It keeps the adapter that built it and the row's radio
 * button, looked up once by the choice id.
 */
package unnamed;

import android.view.View;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.taldario.arabicbanglaquran.R;

public final class ChoiceViewHolder extends BaseViewHolder {
  public final ThemeOptionsAdapter adapter;
  public final MaterialRadioButton radioButton;

  public ChoiceViewHolder(ThemeOptionsAdapter themeOptionsAdapter, View view) {
    super(view);
    this.adapter = themeOptionsAdapter;
    this.radioButton = (MaterialRadioButton) view.findViewById(R.id.choice);
  }
}

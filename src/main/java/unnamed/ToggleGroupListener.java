/*
 * Passes a member button's checked change to its toggle group. The group's own fields and methods
 * decide whether to stop early, record the id or update state.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupListener implements ButtonCheckedListener {
  public final MaterialButtonToggleGroup group;

  public ToggleGroupListener(MaterialButtonToggleGroup materialButtonToggleGroup) {
    this.group = materialButtonToggleGroup;
  }

  @Override
  public final void onButtonChecked(MaterialButton materialButton, boolean isChecked) {
    MaterialButtonToggleGroup materialButtonToggleGroup = this.group;
    if (materialButtonToggleGroup.z) {
      return;
    }
    if (materialButtonToggleGroup.A) {
      // Records the button's id when checked and -1 when unchecked.
      materialButtonToggleGroup.C = isChecked ? materialButton.getId() : -1;
    }
    if (materialButtonToggleGroup.d(materialButton.getId(), isChecked)) {
      materialButton.getId();
      materialButtonToggleGroup.b();
    }
    // The group is redrawn whenever the early return was not taken.
    materialButtonToggleGroup.invalidate();
  }
}

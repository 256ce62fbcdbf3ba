/*
 * Passes an action provider's visibility change on to its menu. When an owner callback is set, the
 * target item wrapper's menu is flagged as changed and told to refresh its items. While owner is
 * null, changes are ignored.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
  public final ActionProvider actionProvider;
  public ItemCallback owner;

  public ActionProviderVisibilityListener(ActionProviderWrapper wrapper, ActionProvider actionProvider) {
    this.actionProvider = actionProvider;
  }

  @Override
  public final void onActionProviderVisibilityChanged(boolean isVisible) {
    ItemCallback obj = this.owner;
    if (obj != null) {
      MenuItemWrapper obj2 = (MenuItemWrapper) obj.target;
      MenuState obj3 = obj2.menu;
      obj3.itemsChanged = true;
      obj3.onItemsChanged(true);
    }
  }
}

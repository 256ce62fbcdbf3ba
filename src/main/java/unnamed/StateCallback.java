/*
 * Listener for list item add, change and remove events, completion, and enabled or visible
 * toggles.
 */
package unnamed;

public interface StateCallback {
  void onAdded(ListItem item);

  void onChanged(ListItem item);

  void onFinish();

  void onRemoved(ListItem item);

  void setEnabled(boolean value);

  void setVisible(boolean value);
}

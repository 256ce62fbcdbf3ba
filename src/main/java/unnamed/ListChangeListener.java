package unnamed;

public interface ListChangeListener {
  void onItemMoved(int fromIndex, int toIndex);

  default void onViewDetached() {
  }

  default void onViewAttached(ItemHolder holder) {
    holder.getClass();
  }
}

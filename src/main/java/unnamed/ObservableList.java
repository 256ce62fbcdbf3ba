package unnamed;

/**
 * A list whose changes are told to listeners.
 */
public interface ObservableList {
}

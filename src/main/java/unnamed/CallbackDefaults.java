/*
 * Callback interface whose attach, detach and reset hooks default to doing nothing.
 */
package unnamed;

public interface CallbackDefaults {
    public static final EmptyCallbacks EMPTY = new EmptyCallbacks();

    default void onAttach() {
    }

    default void onDetach() {
    }

    default void onReset() {
    }
}

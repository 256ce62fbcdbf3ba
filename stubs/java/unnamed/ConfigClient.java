package unnamed;

/**
 * Stand-in name for Firebase Remote Config (implemented by RemoteConfig): refresh fetches and
 * activates the values.
 */
public interface ConfigClient {
    Result refresh();
}

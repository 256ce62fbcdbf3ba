package unnamed;

/**
 * Stand-in name for Firebase Remote Config (implemented by RemoteConfig): the task of the last fetch.
 */
public interface RemoteConfigClient {
    Result getTask();
}

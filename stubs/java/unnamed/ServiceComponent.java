package unnamed;

/**
 * Stand-in name for the Firebase Remote Config component (implemented by RemoteConfig).
 */
public interface ServiceComponent {
    ServiceClient getClient();
}

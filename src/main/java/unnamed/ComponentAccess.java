/*
 * Declares getters for a service component, playback settings and a cache store.
 */
package unnamed;

public interface ComponentAccess {
    ServiceComponent getComponent();

    PlaybackSettings getSettings();

    CacheStore getCache();
}

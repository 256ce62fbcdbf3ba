/*
 * Builder for PlaybackSettings. Each setter first calls copyOnWrite, then writes the field on the
 * builder's instance through a static PlaybackSettings setter.
 */
package unnamed;

public final class PlaybackSettingsWrapper extends MessageBuilder {
    public final void setFlag(boolean z) {
        copyOnWrite();
        PlaybackSettings.setFlag((PlaybackSettings) this.instance, z);
    }

    public final void setIndex(int i) {
        copyOnWrite();
        PlaybackSettings.setIndex((PlaybackSettings) this.instance, i);
    }

    public PlaybackSettingsWrapper(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}

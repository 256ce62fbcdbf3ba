package unnamed;

import android.app.Application;

/**
 * TaggedHolder's companion (TaggedHolder.sDefault): hands out the one preferences holder, created
 * by MultiplexedHandler.getPrimaryInstance.
 */
public final class DefaultTag {
    public final MultiplexedHandler factory;

    public DefaultTag(byte kind) {
        this.factory = new MultiplexedHandler(kind);
    }

    public final TaggedHolder getSharedInstance(Application application) {
        return this.factory.getPrimaryInstance(application);
    }
}

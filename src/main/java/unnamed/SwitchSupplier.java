/*
 * Provider whose kind byte picks one value from the shared ProviderModule. Kinds 0 to 2 return a
 * stored field, kind 3 returns the service handle after SessionLookup.verify, and any other kind
 * returns owner.create().
 */
package unnamed;

import android.os.Bundle;

public final class SwitchSupplier implements Provider2 {
    public final byte kind;
    public final ProviderModule owner;

    public SwitchSupplier(ProviderModule owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Same lookup as kind 3 of get(), usable without a supplier of that kind.
     */
    public final ServiceHandle getPlaybackService() {
        ServiceHandle service = (ServiceHandle) this.owner.handle;
        SessionLookup.verify(service);
        return service;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        ProviderModule owner = this.owner;
        switch (kind) {
            case 0:
                return (Bundle) owner.extras;
            case 1:
                return (MatchPair) owner.matchPair;
            case 2:
                return (ServiceOptions) owner.options;
            case 3:
                ServiceHandle service = (ServiceHandle) owner.handle;
                SessionLookup.verify(service);
                return service;
            default:
                return owner.create();
        }
    }
}

/*
 * Merges restored state with the current state of lazily created handles, each saved under its own
 * key. consumeRestoredState pulls its bundle from the owner at most once until the next saveState,
 * which writes the restored entries plus every non-empty handle bundle and clears the restored
 * flag.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateRegistryImpl implements SavedStateProvider {
    public final ApiDescriptor owner;
    public final SynchronizedLazy components;
    public boolean restored;
    public Bundle restoredState;

    public SavedStateRegistryImpl(ApiDescriptor owner, StateOwner stateOwner) {
        // getClass throws NullPointerException at once for a null owner.
        owner.getClass();
        this.owner = owner;
        StateInitializer validator = new StateInitializer(stateOwner, (byte) 9);
        this.components = new SynchronizedLazy(validator);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleFactory.create(new FtsStatement[0]);
        Bundle previousState = this.restoredState;
        if (previousState != null) {
            bundle.putAll(previousState);
        }

        // Handle bundles replace restored entries with the same key, since they are written after
        // putAll.
        for (Map.Entry entry : (Set<Map.Entry>) ((HandleMap) this.components.getValue()).entries.entrySet()) {
            String key = (String) entry.getKey();
            Bundle saved = ((StateSaver) ((HandleEntry) entry.getValue()).handle.saver).save();
            // Empty bundles are skipped, so a handle with nothing to save leaves any restored
            // entry under its key in place.
            if (!saved.isEmpty()) {
                key.getClass();
                bundle.putBundle(key, saved);
            }
        }

        this.restored = false;
        return bundle;
    }

    public final void consumeRestoredState() {
        if (!this.restored) {
            Bundle stored = this.owner.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle = BundleFactory.create(new FtsStatement[0]);
            Bundle previousState = this.restoredState;
            if (previousState != null) {
                bundle.putAll(previousState);
            }

            if (stored != null) {
                // The owner's newly consumed bundle is added last, so on a duplicate key it wins
                // over earlier restored state.
                bundle.putAll(stored);
            }

            this.restoredState = bundle;
            this.restored = true;
            // Forces the lazily created handles to be initialized.
            HandleMap handles = (HandleMap) this.components.getValue();
        }

    }
}

/*
 * Gives builder-style access to an EntryListMessage stored in the inherited instance field.
 * Getters read straight through, and each setter and add method calls ensureMutable before
 * changing the message.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EntryListBuilder extends MessageHolder {
    public final List getItems() {
        // The list is wrapped read-only, so items can be added only through addItem or
        // addItemBuilder.
        return Collections.unmodifiableList(((EntryListMessage) this.instance).getItems());
    }

    public final int getItemCount() {
        return ((EntryListMessage) this.instance).getItemCount();
    }

    public final EntryMessage getItem(int i) {
        return ((EntryListMessage) this.instance).getItem(i);
    }

    public final void addItem(EntryMessage entry) {
        // Every write is preceded by ensureMutable, and any new setter should keep that order.
        ensureMutable();
        ((EntryListMessage) this.instance).addItem(entry);
    }

    public final void addItemBuilder(EntryMessageBuilder builder) {
        ensureMutable();
        ((EntryListMessage) this.instance).addItem((EntryMessage) builder.build());
    }

    public final void setItemCount(int i) {
        ensureMutable();
        ((EntryListMessage) this.instance).setItemCount(i);
    }

    public final String getName() {
        return ((EntryListMessage) this.instance).getName();
    }

    public final void setName(String name) {
        ensureMutable();
        ((EntryListMessage) this.instance).setName(name);
    }

    public final long getTimestamp() {
        return ((EntryListMessage) this.instance).getTimestamp();
    }

    public final void setTimestamp(long value) {
        ensureMutable();
        ((EntryListMessage) this.instance).setTimestamp(value);
    }

    public final boolean isEnabled() {
        return ((EntryListMessage) this.instance).isEnabled();
    }

    public final void setDuration(long value) {
        ensureMutable();
        ((EntryListMessage) this.instance).setDuration(value);
    }

    /**
     * isEnabled and isActive have no matching setter here, and setDuration has no getter.
     */
    public final boolean isActive() {
        return ((EntryListMessage) this.instance).isActive();
    }

    public EntryListBuilder(ProtoMessage message) {
        super(message);
    }
}

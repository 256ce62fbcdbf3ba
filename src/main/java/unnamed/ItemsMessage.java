/*
 * Message holding a list of Item. The list starts as the shared empty immutable list and becomes a
 * private mutable copy on the first add. Builders and new instances come from the registered
 * default instance through dynamicMethod.
 */
package unnamed;

public final class ItemsMessage extends GeneratedMessageBase {
    private static final ItemsMessage DEFAULT_INSTANCE = new ItemsMessage();
    private int bitField0;
    private UnknownFieldSet unknownFields;
    private ImmutableList items = ImmutableLists.EMPTY;

    static {
        // Registers the default instance so the base class can look it up by class.
        GeneratedMessageBase.registerDefaultInstance(ItemsMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemsMessageBuilder newBuilder() {
        return (ItemsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addItem(Item item) {
        ImmutableList list = this.items;
        // Copy into a mutable list with double capacity before the first change.
        if (!((ImmutableBase) list).mutable) {
            int i = list.size();
            // The capacity doubles the current size, so 3 items give room for 6. An empty list
            // gives a capacity of 0.
            list = list.mutableCopyWithCapacity(i << 1);
            this.items = list;
        }
        list.add(item);
    }

    public final void clearItems() {
        // Resetting to the shared empty list means the next addItem copies again.
        this.items = ImmutableLists.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        // Index 2 returns message info naming Item, 3 a new instance, 4 a builder, and anything
        // else null.
        switch (Messages.toIndex(method)) {
            case 2:
                Object[] info = {"", "", Item.class, ""};
                ItemsMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", info);
            case 3:
                return new ItemsMessage();
            case 4:
                return new ItemsMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final int getItemsCount() {
        return this.items.size();
    }

}

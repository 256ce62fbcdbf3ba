/*
 * Generated-style message whose values live in private fields, with its schema, new instances and
 * builders served through dynamicMethod. A single default instance is created at class load and
 * registered with the base class, so the runtime can look it up by class.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageBase {
    private static final ProtoMessage3 DEFAULT_INSTANCE;

    static {
        ProtoMessage3 instance = new ProtoMessage3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage3.class, instance);
    }

    private ImmutableList entries;
    private ImmutableList entryView;
    private String name;
    private int level;
    private String label;
    private boolean flagA;
    private String code;
    private boolean enabled;
    private String detail;
    private boolean flagB;
    private boolean flagC;
    private boolean flagD;
    private double score;
    private int count;
    private int bitField0;

    public ProtoMessage3() {
        String empty = "";
        this.name = empty;
        this.label = empty;
        // level starts at 4, not 0 like the other numeric fields.
        this.level = 4;
        this.entries = RawMessageDefaults.EMPTY;
        this.code = empty;
        this.detail = empty;
        // entryView starts as the same empty list object as entries.
        this.entryView = this.entries;
    }

    @Override
    public final Object dynamicMethod(int key, GeneratedMessageBase other) {
        // The key is mapped to a kind. Kind 2 returns schema info built from the default instance
        // and the object table, kind 3 a new empty message, and kind 4 a builder seeded with the
        // default instance. Any other kind returns null.
        int kind = SwitchMaps.index(key);
        switch (kind) {
            case 2:
                Object[] objects = {"", "", "", EnumVerifiers.levelVerifier, "", "", "", "", "", "", ProtoEntry.class, "", "",
                        EnumVerifiers.countVerifier, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}

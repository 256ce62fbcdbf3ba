/*
 * Message class in the lite generated-message pattern that describes the device with a platform
 * code, OS release, model name and API level. Each static setter writes one field and sets that
 * field's presence bit in bitField0_. dynamicMethod answers the base class's requests for the
 * default instance, a new instance, a builder or schema info.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo extends LiteMessageBase {
    private static final DeviceInfo DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for platform, 2 for release, 4 for model and 8 for apiLevel, so calling
     * all four setters leaves 15.
     */
    private int bitField0_;
    private int platform_;
    private String release_ ="";
    private String model_ ="";
    private int apiLevel_;

    @Override
    public final Object dynamicMethod(int i) {
        // Cases are keyed on i - 1. So i = 1 returns the byte 1, i = 3 the schema info, i = 4 a
        // fresh instance, i = 5 a builder over the default instance and i = 6 the default
        // instance. Any other i, including 2, reaches throw null and raises NullPointerException.
        switch (i-1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] fieldInfo = {"", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new DeviceInfo();
            case 4:
                return new DeviceInfoBuilder(DeviceInfo.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        // Built and registered once when the class loads, so newBuilder and dynamicMethod always
        // have DEFAULT_INSTANCE to work from.
        DeviceInfo defaultInstance = new DeviceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefault(DeviceInfo.class, defaultInstance);
    }

    public static void setApiLevel(DeviceInfo builder, final int value) {
        builder.bitField0_ |= 8;
        builder.apiLevel_ = value;
    }

    /** Stores the device model name. */
    public static void setModel(DeviceInfo builder) {
        String value = Build.MODEL;
        // getClass() raises NullPointerException if Build.MODEL is null, before either field is
        // changed.
        value.getClass();
        builder.bitField0_ |= 4;
        builder.model_ = value;
    }

    /** Stores the operating system version. */
    public static void setRelease(DeviceInfo builder) {
        String value = Build.VERSION.RELEASE;
        value.getClass();
        builder.bitField0_ |= 2;
        builder.release_ = value;
    }

    public static void setPlatform(DeviceInfo builder) {
        // The platform code is always 1; no argument selects it.
        builder.platform_ = 1;
        builder.bitField0_ |= 1;
    }
}

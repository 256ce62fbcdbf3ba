/*
 * Generated-style message type with presence bits, setters and a dispatch hook. Each setter
 * records its field in bitField0 as well as storing the value. The default instance is registered
 * with GeneratedMessageBase when the class loads, and newBuilder derives builders from it. The
 * runtime calls dispatch to get schema info, a new instance or a new builder for this type.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessage extends GeneratedMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    /**
     * Presence mask: packageName 1, timestamp 2, versionName 4, deviceModel 8, osVersion 16, token
     * 1024, status 2048.
     */
    private int bitField0;
    private long timestamp;
    private long startTime;
    private long endTime;
    private long durationMillis;
    private int status;
    private String packageName = "";
    private String versionName = "";
    private String deviceModel = "";
    private String osVersion = "";
    private String locale = "";
    private String region = "";
    private String token = "";
    private ProtoList entries = ProtoLists.EMPTY_LIST;

    static {
        // This runs after DEFAULT_INSTANCE is assigned, because of the textual order, so a
        // non-null instance is registered.
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void setPackageName(String str) {
        Objects.requireNonNull(str);
        this.bitField0 |= 1;
        this.packageName = str;
    }

    public final void setTimestamp(long j) {
        this.bitField0 |= 2;
        this.timestamp = j;
    }

    public final void setVersionName(String str) {
        Objects.requireNonNull(str);
        this.bitField0 |= 4;
        this.versionName = str;
    }

    public final void setDeviceModel(String str) {
        this.bitField0 |= 8;
        this.deviceModel = str;
    }

    public final void setOsVersion(String str) {
        Objects.requireNonNull(str);
        this.bitField0 |= 16;
        this.osVersion = str;
    }

    public final void setToken(String str) {
        Objects.requireNonNull(str);
        this.bitField0 |= 1024;
        this.token = str;
    }

    public final void setStatus(int i) {
        // Stores one less than the argument, so callers pass a 1-based value: setStatus(3) stores
        // 2.
        this.status = i - 1;
        this.bitField0 |= 2048;
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase generatedMessageBase) {
        // Type 2 returns the schema info, built from the default instance and an object table;
        // types 3 and 4 return a new empty message and a new builder; any other type returns null.
        switch (StringFormat.getFieldType(i)) {
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", "", "", ProtoMessageEntry.class, "", StatusVerifier.INSTANCE};
                ProtoMessage protoMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoMessage, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}

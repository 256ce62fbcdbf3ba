/*
 * Stateless Mapper singletons, each chosen by a kind byte, that turn an event or value into a
 * result. Some only cast the input and return null; some return a fixed ResultCode or error;
 * others format a key-value pair, name a class, or unwrap values. ON_PROGRAM relies on ON_CHAIN to
 * unwrap each chain item, so the two must stay in step.
 */
package unnamed;

public final class ResultAction implements Mapper {
    public static final ResultAction ON_ERROR_NULL = new ResultAction((byte) 0);
    public static final ResultAction ON_UPDATED = new ResultAction((byte) 1);
    public static final ResultAction ON_INVALID_RESPONSE = new ResultAction((byte) 2);
    public static final ResultAction ON_NO_NEW_PROGRAM = new ResultAction((byte) 3);
    public static final ResultAction ON_BOOLEAN = new ResultAction((byte) 4);
    public static final ResultAction ON_ERROR_FIVE = new ResultAction((byte) 5);
    public static final ResultAction ON_ERROR_SIX = new ResultAction((byte) 6);
    public static final ResultAction ON_CONFIG = new ResultAction((byte) 7);
    public static final ResultAction ON_DESCRIBE = new ResultAction((byte) 8);
    public static final ResultAction ON_CLASS_NAME = new ResultAction((byte) 9);
    public static final ResultAction ON_PROGRAM = new ResultAction((byte) 10);
    public static final ResultAction ON_CHAIN = new ResultAction((byte) 11);
    public final byte kind;

    public ResultAction(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.Mapper
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 4, 5 and 6 only cast, so an input of the wrong type throws
                // ClassCastException; otherwise they return null.
                Throwable unused = (Throwable) o;
                return null;
            case 1:
                // The input is ignored entirely here.
                return ResultCode.RESULT_UPDATED;
            case 2:
                InvalidResponseEvent unused2 = (InvalidResponseEvent) o;
                return ResultCode.RESULT_FAILURE_INVALID_RESPONSE;
            case 3:
                NoNewProgramEvent unused3 = (NoNewProgramEvent) o;
                return ResultCode.RESULT_NOOP_NO_NEW_PROGRAM;
            case 4:
                Boolean unused4 = (Boolean) o;
                return null;
            case 5:
                Throwable unused5 = (Throwable) o;
                return null;
            case 6:
                Throwable unused6 = (Throwable) o;
                return null;
            case 7:
                ErrorEvent unused7 = (ErrorEvent) o;
                return ErrorFactory.create(5);
            case 8:
                KeyValue keyValue = (KeyValue) o;
                String key = keyValue.key;
                String value = keyValue.value;
                // String.valueOf makes a null key or value count as "null" (4 chars), so the
                // presize stays right; for key "a" and value "bc" the capacity is 1+2+2=5 and the
                // result is "a: bc".
                int keyLength = String.valueOf(key).length();
                int valueLength = String.valueOf(value).length();
                return StringFormat.appendAll(new StringBuilder(keyLength + 2 + valueLength), key, ": ", value);
            case 9:
                EventSource eventSource = (EventSource) o;
                // The first getClass call throws NullPointerException on a null source before the
                // name is read.
                eventSource.getClass();
                return eventSource.getClass().getSimpleName();
            case 10:
                ChainHolder chainHolder = (ChainHolder) o;
                // Chain items are collected with ON_CHAIN, which unwraps each Wrapper's value, and
                // then copied into an immutable list.
                return ImmutableList2.copyOfCollection(ChainUtils.collect(chainHolder.getChain().items, ON_CHAIN));
            default:
                // Any kind of 11 or more lands here; only ON_CHAIN uses it.
                Wrapper wrapper = (Wrapper) o;
                Defaults unusedDefaults = Defaults.INSTANCE;
                return wrapper.value;
        }
    }
}

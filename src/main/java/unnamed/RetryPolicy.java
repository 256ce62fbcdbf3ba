package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/** The settings of the app's Json instances: stored data may carry keys this version does not know. */
public final class RetryPolicy implements Function1<JsonBuilder, Unit> {
    public final byte kind;

    public RetryPolicy(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}

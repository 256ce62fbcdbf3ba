package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * The settings of the app's Json: stored values may carry keys this version does not know.
 */
public final class JsonFormatConfig implements Function1<JsonBuilder, Unit> {
    public final byte kind;

    public JsonFormatConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}

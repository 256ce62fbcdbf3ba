/*
 * Wraps a kotlinx.serialization Json, so that strings are decoded with a deserialization strategy
 * and values are encoded with a serialization strategy.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/**
 * The app's kotlinx.serialization Json.
 */
public final class JsonFormat {
    public final Json json;

    public JsonFormat(Json json) {
        this.json = json;
    }

    public Object decodeFromString(DeserializationStrategy deserializer, String string) {
        return json.decodeFromString(deserializer, string);
    }

    public String encodeToString(SerializationStrategy serializer, Object value) {
        return json.encodeToString(serializer, value);
    }

    /**
     * Same call as encodeToString, so both names produce identical output.
     */
    public String encode(SerializationStrategy serializer, Object value) {
        return json.encodeToString(serializer, value);
    }
}

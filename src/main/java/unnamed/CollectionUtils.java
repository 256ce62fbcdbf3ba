/*
 * Static wrappers that hand Java callers Kotlin's standard collection functions, plus the factory
 * for the app's JSON format object. Each method forwards its arguments unchanged and returns the
 * library result.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * kotlin.collections helpers, and the builder of the app's Json.
 */
public final class CollectionUtils {
    public static JsonFormat create(JsonFormatConfig config) {
        // The new Json starts from Json.Default's settings and applies the config on top; the
        // result is wrapped so callers never touch the Kotlin builder.
        return new JsonFormat(JsonKt.Json(Json.Default, config));
    }

    /**
     * Returns the size when items is a Collection, otherwise defaultSize; for example, a list of 5
     * gives 5, and a bare Iterable with default 10 gives 10.
     */
    public static int capacityFor(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /**
     * Returns null for an empty list instead of throwing.
     */
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /**
     * Same call as sortedWith below: a stable sort into a new list, leaving items untouched.
     */
    public static List sortedBy(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Object[] toObjectArray(Collection items) {
        return kotlin.jvm.internal.CollectionToArray.toArray(items);
    }

    public static Object[] toTypedArray(Collection items, Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(items, array);
    }

    // Only ComponentRegistry's first-commit body (an SDK's component wiring) names this; no job reaches it.
    public static <T> T wrap(Object provider) {
        throw new UnsupportedOperationException();
    }
}

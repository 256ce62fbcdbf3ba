/*
 * Holds a response's status code, body and headers, keeping the headers both as a name-to-value
 * map and as an entry list. Each of the two shorter constructors derives the missing form from the
 * one it is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class HttpHeaders {
    public final byte[] body;
    public final Map headers;
    public final List headerList;
    public final int statusCode;
    public final boolean trimmed;

    public HttpHeaders(int i, byte[] data, Map map, boolean z) {
        this(i, data, map, entriesOf(map), z);
    }

    public HttpHeaders(int i, byte[] data, boolean z, List list) {
        this(i, data, headersOf(list), list, z);
    }

    // Builds the header entry list from a name-to-value map
    private static List entriesOf(Map map) {
        if (map == null) {
            return null;
        }
        // Null stays null, and an empty map yields the shared empty list.
        if (map.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(new HeaderEntry((String) entry.getKey(), (String) entry.getValue()));
        }
        return arrayList;
    }

    // Builds a case-insensitive name-to-value map from the header entries
    private static Map headersOf(List list) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return Collections.EMPTY_MAP;
        }
        // Names match case-insensitively and later entries overwrite earlier ones. So "Accept: a"
        // followed by "accept: b" leaves one entry, under the name Accept, with value b.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (HeaderEntry header : (List<HeaderEntry>) list) {
            treeMap.put(header.name, header.value);
        }
        return treeMap;
    }

    public HttpHeaders(int i, byte[] data, Map map, List list, boolean z) {
        this.statusCode = i;
        this.body = data;
        this.headers = map;
        // Only the list is wrapped read-only; the map is stored as passed.
        this.headerList = list == null ? null : Collections.unmodifiableList(list);
        this.trimmed = z;
    }
}

/*
 * Holds raw bytes, a read-only item list and a kind code, which getFlags maps to a flag value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FileSection {
    public final byte[] data;
    public final List items;
    public final short kind;

    public FileSection(int i, String str, int kindValue, ArrayList arrayList, byte[] data) {
        this.kind = (short) kindValue;
        // A null list becomes the shared empty list.
        this.items = arrayList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(arrayList);
        this.data = data;
    }

    public final int getFlags() {
        short s = this.kind;
        // Kind 2 gives 2048, kind 3 gives 512, and any other kind gives 0.
        if (s != 2) {
            return s != 3 ? 0 : 512;
        }
        return 2048;
    }
}

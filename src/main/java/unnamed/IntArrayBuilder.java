/*
 * Growable int array that trims to its used size on toArray.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends BuilderBase {
    public int[] data;
    public int size;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.data, this.size);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        int[] current = this.data;
        if (current.length < minCapacity) {
            // Doubles the length unless more is needed, e.g. length 4 grows to 8 for 5 but to 10
            // for 10.
            int newCapacity = current.length << 1;
            if (minCapacity >= newCapacity) {
                newCapacity = minCapacity;
            }

            this.data = Arrays.copyOf(current, newCapacity);
        }

    }

    @Override
    public final int size() {
        return this.size;
    }
}

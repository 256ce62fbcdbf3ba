/*
 * Throws a NullPointerException with the message item when the menu item is null.
 */
package unnamed;

import android.view.MenuItem;

import java.util.Objects;

public final class ItemChecks {
    public static void check(MenuItem item) {
        Objects.requireNonNull(item, "item");
    }
}

/*
 * Only checks that a menu item is non-null, throwing with the message "item" otherwise.
 */
package unnamed;

import android.view.MenuItem;

import java.util.Objects;

public final class MenuSupport {
    public static void handle(MenuItem item) {
        Objects.requireNonNull(item, "item");
    }
}

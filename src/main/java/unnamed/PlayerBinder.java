package unnamed;

import android.os.Binder;

/** What the players hand to a bound screen; the screens reach the service through its instance. */
public final class PlayerBinder extends Binder {
}

/*
 * Assembles a provider's collaborators from one context: settings, storage, primary and secondary
 * clients, a clock, the looper, a thread checker and a backoff policy. The static sdkLevel is
 * fixed once when the class loads.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

public final class ProviderConfig {
  public static final int sdkLevel;
  public final Context context;
  public final SettingsProvider settingsProvider;
  public ValueSupplier primaryClient;
  public final ContextStorage storage;
  public ValueSupplier secondaryClient;
  public final ContextClock clock;
  public final Looper looper;
  public final ThreadChecker threadChecker;
  public final BackoffPolicy backoffPolicy;
  public boolean initialized;

  public ProviderConfig(Context context, SettingsSource settingsSource) {
    this.settingsProvider = new SettingsProvider(settingsSource, (byte) 19);
    this.storage = new ContextStorage(context, (byte) 4);
    // primaryClient and secondaryClient are not final, so they can be replaced after construction.
    // The secondary starts as the shared DefaultClient.
    this.primaryClient = new PrimaryClient(context);
    this.secondaryClient = DefaultClient.instance;
    this.clock = new ContextClock(context, (byte) 5);
    context.getClass();
    this.context = context;
    String str = PlatformUtil.label;
    // Uses the constructing thread's looper, or the main looper when that thread has none, for
    // example a plain worker thread.
    Looper myLooper = Looper.myLooper();
    if (myLooper == null) {
      myLooper = Looper.getMainLooper();
    }
    this.looper = myLooper;
    DefaultConfig defaults = DefaultConfig.instance;
    this.threadChecker = ThreadChecker.DEFAULT;
    this.backoffPolicy = new BackoffPolicy(PlatformUtil.toMicros(20L), PlatformUtil.toMicros(500L));
    if (Build.VERSION.SDK_INT >= 35) {
      int i = ApiLevels.value;
    }
  }

  static {
    int i = 0;
    String str = PlatformUtil.label;
    // The device name is lower-cased before the substring checks, so matching ignores case.
    String r = SessionLookup.toLowerCase(Build.DEVICE);
    if (!r.contains("emulator")
        && !r.contains("")
        && !r.contains("")
        && !r.contains("generic")) {
      r.contains("");
    }
    sdkLevel = i;
  }
}

/*
 * Calls a method found by reflection to gather values, picks a token from one future with a second
 * future as fallback, and writes everything into a shared message builder. invoke passes the
 * context and the mode's ordinal. It expects back an array whose slots 0 to 6 hold a sequence
 * number, three ids, a payload, an optional flag and an optional count. A timeout on either future
 * is logged with its own event code.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class InfoCollector extends ReflectiveTask {
  public final Context context;
  public final SignalMode sourceProvider;
  public final Map futures;
  public final long timeoutMillis;
  public final long fallbackTimeoutMillis;
  public final EventLogger logger;

  public InfoCollector(MessageBuilder messageBuilder, SignalSource signalSource, Map map, Context context, SignalMode signalMode, SignalConfig signalConfig, EventLogger eventLogger) {
    super("", "", messageBuilder, signalSource, eventLogger.newEvent(113));
    this.context = context;
    this.futures = map;
    this.sourceProvider = signalMode;
    this.logger = eventLogger;
    this.timeoutMillis = signalConfig.getPrimaryTimeoutMs();
    this.fallbackTimeoutMillis = signalConfig.getFallbackTimeoutMs();
  }

  @Override
  public final void invoke(Method method, MessageBuilder builder) {
    try {
      // The receiver is ignored when the target method is static, which is the only case where
      // passing a string here works.
      Object[] objects = (Object[]) method.invoke("", context, sourceProvider.ordinal());
      objects.getClass();
      String str = "";
      try {
        Future future = (FutureResult) this.futures.get("");
        // Below API 31 the primary future is waited on for up to timeoutMillis. From API 31 on it
        // is read only if already done, so a pending future is skipped and the fallback is tried.
        if (future != null && (Build.VERSION.SDK_INT < 31 || future.isDone())) {
          SignalsMessage obj = (SignalsMessage) future.get(this.timeoutMillis, TimeUnit.MILLISECONDS);
          // A token of length 0 or 1 counts as absent, which leaves str empty and triggers the
          // fallback.
          if (obj != null && obj.getToken().length() > 1) {
            str = obj.getToken();
          }
        }
      } catch (java.lang.InterruptedException x) {
        // Restores the interrupt flag so code further up can still see it. The token stays empty.
        Thread.currentThread().interrupt();
      } catch (TimeoutException x) {
        this.logger.logEvent(128);
      } catch (java.lang.ClassCastException | ExecutionException e) {
      }
      // str is still empty here if the primary future was missing, still pending on API 31 or
      // later, failed, timed out, had the wrong type or gave a short token.
      if (str.equals("")) {
        try {
          Future future = (FutureResult) this.futures.get("");
          if (future != null) {
            // The fallback future must yield a String within fallbackTimeoutMillis, and only a
            // non-empty value replaces the token.
            String fallback = (String) future.get(this.fallbackTimeoutMillis, TimeUnit.MILLISECONDS);
            if (!CollectionUtils.isEmpty(fallback)) {
              str = fallback;
            }
          }
        } catch (java.lang.InterruptedException x) {
          Thread.currentThread().interrupt();
        } catch (TimeoutException x) {
          this.logger.logEvent(129);
        } catch (java.lang.ClassCastException | ExecutionException e) {
        }
      }
      // Slots 5 and 6 may hold null, in which case the matching fields are not written.
      Boolean bool = (Boolean) objects[5];
      Long count = (Long) objects[6];
      // Locking the builder keeps concurrent collectors from interleaving their writes. Each
      // setter is preceded by copyOnWrite on the same builder.
      synchronized (builder) {
        Object object = objects[4];
        String encoded;
        // A byte array payload is encoded by ByteEncoding, converted to UTF-8 bytes, then
        // Base64-encoded with flags 11 (URL_SAFE, NO_WRAP and NO_PADDING). A string payload is
        // used unchanged.
        if (object instanceof byte[]) {
          byte[] bytes = (byte[]) object;
          encoded = Base64.encodeToString(ByteEncoding.standard.variant().encode(bytes.length, bytes).getBytes(StandardCharsets.UTF_8), 11);
        } else {
          encoded = (String) object;
        }
        long longValue = (Long) objects[0];
        builder.copyOnWrite();
        ((SignalsMessage) builder.instance).setSequence(longValue);
        String first = (String) objects[1];
        builder.copyOnWrite();
        ((SignalsMessage) builder.instance).setPrimaryId(first);
        String second = (String) objects[2];
        builder.copyOnWrite();
        ((SignalsMessage) builder.instance).setSecondaryId(second);
        String third = (String) objects[3];
        builder.copyOnWrite();
        ((SignalsMessage) builder.instance).setTertiaryId(third);
        builder.copyOnWrite();
        ((SignalsMessage) builder.instance).setEncodedPayload(encoded);
        builder.copyOnWrite();
        ((SignalsMessage) builder.instance).setToken(str);
        if (bool != null) {
          // A true flag is stored as 2 and false as 1.
          boolean booleanValue = bool.booleanValue();
          builder.copyOnWrite();
          ((SignalsMessage) builder.instance).setFlagState(booleanValue ? 2 : 1);
        }
        if (count != null) {
          // If KindMapper gives 0 for the count, the method throws NullPointerException instead of
          // setting a kind.
          int d = KindMapper.fromValue(count.intValue());
          if (d == 0) throw null;
          builder.copyOnWrite();
          ((SignalsMessage) builder.instance).setKind(d);
        }
      }
    } catch (Throwable thrown) {
      // Exceptions thrown inside the reflected method reach here wrapped in
      // InvocationTargetException and leave in that form.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions from the reflective call unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}

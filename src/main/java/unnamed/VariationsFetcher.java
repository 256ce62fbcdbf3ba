/*
 * Fetches a WebView variations header and parses it into seed messages. start runs fetchVariations
 * only when VARIATIONS_ENABLED is set and this is the first successful start. fetchVariations
 * reads the header when the GET_VARIATIONS_HEADER feature is supported, keeps the raw string,
 * decodes it from Base64 and parses it into variationsSeed and, when enabled, latestSeed. It may
 * then schedule a VariationsTask on the executor. Decode and parse failures are reported under
 * "ChromeVariations" instead of being thrown.
 */
package unnamed;

import android.util.Base64;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VariationsFetcher {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final ScheduledExecutorService executor;
    public LatestSeed latestSeed;
    public VariationsSeed variationsSeed;
    public String variationsHeader;

    public VariationsFetcher(final ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public final void start() {
        final ConfigProvider provider = ConfigProvider.INSTANCE;
        // The flag is checked before getAndSet, so a start while the flag is off leaves started
        // false and a later start can still fetch. Once started is set, repeated or concurrent
        // calls return without fetching.
        if (((Boolean) provider.flags.get(ConfigKeys.VARIATIONS_ENABLED)) && !this.started.getAndSet(true)) {
            this.fetchVariations();
        }
    }

    public final void fetchVariations() {
        try {
            final String header = WebViewFeatures.isSupported("GET_VARIATIONS_HEADER") ? WebViewVariations.getHeader() : null;
            // A null or empty header leaves all three fields unchanged and schedules nothing.
            if (header != null) {
                if (!header.isEmpty()) {
                    this.variationsHeader = header;
                    // Flag value 10 combines Base64.URL_SAFE (8) and Base64.NO_WRAP (2).
                    final byte[] decode = Base64.decode(header, 10);
                    this.variationsSeed = VariationsSeed.parseFrom(decode, ParseRegistry.getDefault());
                    final ConfigProvider provider = ConfigProvider.INSTANCE;
                    final FlagStore flags = provider.flags;
                    final FlagStore flags2 = provider.flags;
                    if (((Boolean) flags.get(ConfigKeys.LATEST_SEED_ENABLED)).booleanValue()) {
                        this.latestSeed = LatestSeed.parseFrom(decode, ParseRegistry.getDefault());
                    }
                    // A refresh is scheduled only while both REFRESH_ENABLED and
                    // VARIATIONS_ENABLED are true at this moment, with a delay of
                    // REFRESH_DELAY_MINUTES minutes.
                    if (((Boolean) flags2.get(ConfigKeys.REFRESH_ENABLED)).booleanValue() && (boolean) flags2.get(ConfigKeys.VARIATIONS_ENABLED)) {
                        this.executor.schedule(new VariationsTask(this, (byte) 1), (int) flags2.get(ConfigKeys.REFRESH_DELAY_MINUTES), TimeUnit.MINUTES);
                    }
                }
            }
        }
        catch (final IllegalArgumentException | MessageParseException ex) {
            ServiceRegistry.INSTANCE.errorReporter.report("ChromeVariations", ex);
        }
    }
}

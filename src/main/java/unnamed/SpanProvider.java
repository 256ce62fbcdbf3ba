package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The tajweed rules MiscUtils.buildColoredSpan colours, each with its finder: idgham (1), iqlab
 * (5), ikhfa (8), ghunnah (4), meem sakin before meem or ba (9, 7), qalqalah (6).
 */
public final class SpanProvider {
    public static final List<SpanProvider> PROVIDERS = Arrays.asList(
            new SpanProvider(new MultiplexedHandler((byte) 3)),
            new SpanProvider(new MultiplexedHandler((byte) 5)),
            new SpanProvider(new MultiTypeAdapter((byte) 8)),
            new SpanProvider(new MultiTypeAdapter2((byte) 2)),
            new SpanProvider(new MultiTypeAdapter2((byte) 6)),
            new SpanProvider(new MultiTypeAdapter2((byte) 1)));

    public final SpanFinder finder;

    public SpanProvider(SpanFinder finder) {
        this.finder = finder;
    }
}

/*
 * Adds one component entry to a host, pairing the default provider handle with the default request
 * key. The filter is NoOpFilter when the key accepts itself and a CheckedFilter over that key
 * otherwise.
 */
package unnamed;

public abstract class ComponentRegistry extends com.google.firebase.FirebaseApp {
  public static final ProviderHandle DEFAULT_PROVIDER = CollectionUtils.wrap(new RetryPolicy((byte) 1));

  public static void register(ComponentHost host) {
    RequestKey key = RequestKeys.DEFAULT_KEY;

    ComponentEntry entry =
        new ComponentEntry(
            new ProviderWrapper(DEFAULT_PROVIDER),
            key,
            key.accepts(key) ? NoOpFilter.INSTANCE : new CheckedFilter(key, (byte) 6));

    host.entries.add(entry);
  }
}

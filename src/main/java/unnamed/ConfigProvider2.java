/*
 * Contract for a source that exposes its ProviderConfig and can be configured from a Context and
 * options, failing with ConfigureException.
 */
package unnamed;

import android.content.Context;

public interface ConfigProvider2 {

    ProviderConfig getConfig();

    void configure(boolean networkOnly, Context context, ConfigureOptions fcmOptions) throws ConfigureException;
}

/*
 * Exposes one ApiDescriptor through getConfig, along with whatever g31 declares.
 */
package unnamed;

public interface ConfigProvider extends g31 {

    ApiDescriptor getConfig();
}

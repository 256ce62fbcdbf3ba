/*
 * Builds one of two services on each get call, chosen by the kind the constructor set. Kind 0
 * creates a ContextService from the context, scheduler, config and shared client defaults. Kind 1
 * gives the context, config and scheduler to an Envelope factory. The sources are read again on
 * every call.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements FactoryProvider {
  public final ModuleSource contextModule;
  public final ModuleSource configModule;
  public final LazySource dataProvider;
  public final byte kind;

  public ServiceFactory(ModuleSource contextModule, ModuleSource configModule, LazySource dataProvider) {
    this.kind = 1;
    this.contextModule = contextModule;
    this.configModule = configModule;
    this.dataProvider = dataProvider;
  }

  /**
   * The two constructors differ only in argument order. Passing dataProvider second selects kind
   * 0, and passing configModule second selects kind 1.
   */
  public ServiceFactory(ModuleSource contextModule, LazySource dataProvider, ModuleSource configModule) {
    this.kind = 0;
    this.contextModule = contextModule;
    this.dataProvider = dataProvider;
    this.configModule = configModule;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        Context appContext = this.contextModule.getContext();
        TaskScheduler taskScheduler = (TaskScheduler) this.dataProvider.get();
        AdResponse response = this.configModule.getConfig();
        ClientDefaults defaults = ClientDefaultsHolder.instance;
        // Fails early if the shared defaults holder is empty.
        SessionLookup.requireNonNull(defaults);
        return new ContextService(appContext, taskScheduler, response, defaults);
      default:
        Context context = this.contextModule.getContext();
        AdResponse provider = this.configModule.getConfig();
        TaskScheduler scheduler = (TaskScheduler) this.dataProvider.get();
        return new Envelope((byte) 12).create(context, provider, scheduler);
    }
  }
}

/*
 * Provider that builds a new model on each get(), choosing between two models by the kind byte
 * given at construction. It draws on three delegate providers and on a holder whose value is an
 * SdkComponent.
 */
package unnamed;

public final class ModelSupplier implements Provider2 {
    public final ValueHolder context;

    public final byte kind;
    public final DelegatingProvider first, second, third;

    public ModelSupplier(DelegatingProvider a, DelegatingProvider b, DelegatingProvider c, ValueHolder d, byte kind) {
        this.kind = kind;
        this.context = d;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        ValueHolder holder = this.context;
        DelegatingProvider third = this.third;
        DelegatingProvider first = this.first;
        DelegatingProvider second = this.second;
        // Kind 0 wraps all three providers lazily and takes the context, clock, app context and
        // settings from the component. Every other kind wraps only first lazily, resolves second
        // and third at once, and takes the executor from the config.
        switch (kind) {
            case 0:
                LazyValue contextProvider = DelegatingProvider.lazyOf(first);
                LazyValue textProvider = DelegatingProvider.lazyOf(second);
                LazyValue autoProvider = DelegatingProvider.lazyOf(third);
                // holder.value must already be an SdkComponent here, or the cast fails.
                SdkComponent component = (SdkComponent) holder.value;
                return new CompositeModel(contextProvider, textProvider, autoProvider,
                        component.getConfig().getContext(), component.getConfig().getClock(), component.getAppContext(), component.getSettings());

            default:
                LazyValue lazyFirst = DelegatingProvider.lazyOf(first);
                DeviceCompat compat = (DeviceCompat) second.get();
                DeviceState state = (DeviceState) third.get();
                SdkComponent owner = (SdkComponent) holder.value;
                return new DeviceModel(lazyFirst, compat, owner.getConfig().getExecutor());
        }
    }
}

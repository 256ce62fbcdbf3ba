package unnamed;

/** Compile-only stand-in for androidx.lifecycle's ViewModelProvider.Factory; only library cases use it. */
public interface TransformerFactoryInterface {
    StateModel create(Class modelClass);

    StateModel create(Class modelClass, ExtrasMap extras);

    StateModel create(ClassReference reference, ExtrasMap extras);
}

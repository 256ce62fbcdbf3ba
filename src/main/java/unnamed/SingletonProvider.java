package unnamed;

public final class SingletonProvider implements KeyDeriver {

   public static final SingletonProvider INSTANCE = new SingletonProvider();
   public final LazyValue delegate;

   public SingletonProvider() {
      super();
      // The keys are built once, when INSTANCE is created, and wrapped in LazyValue.
      DerivedKeys keys = new DerivedKeys();
      this.delegate = new LazyValue(keys);
   }

   @Override
   public final Object get() {
      // The delegate's value is cast to DerivedKeys, so LazyValue must hold that type.
      return (DerivedKeys)this.delegate.value;
   }
}

/*
 * Ignores both arguments and returns a new BasicViewModelCloser on each create call.
 */
package unnamed;

public final class TransformerFactory implements TransformerFactoryInterface {
    @Override
    public final ViewModelCloser create(TargetDirective targetDirective, TransformSpec spec) {
        return new BasicViewModelCloser();
    }
}

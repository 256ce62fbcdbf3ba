package unnamed;

public final class Holder {
	public final ActiveTextSerializer delegate;

	/**
	 * Creates a new holder that wraps the given serializer.
	 *
	 * @param delegate The serializer to be wrapped.
	 */
	public Holder(ActiveTextSerializer delegate) {
		this.delegate = delegate;
	}
}

package unnamed;

public final class Holder {
	public final ActiveTextSerializer delegate;
	public final Object value, secondary;

	/**
	 * Creates a new holder that wraps the given serializer.
	 *
	 * @param delegate The serializer to be wrapped.
	 */
	public Holder(ActiveTextSerializer delegate) {
		this.delegate = delegate;
		this.value = null;
		this.secondary = null;
	}

	public Holder(Object value, Object secondary) {
		this.delegate = null;
		this.value = value;
		this.secondary = secondary;
	}
}

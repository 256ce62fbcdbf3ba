package unnamed;

public final class TagHolder {
	public final String value;

	/**
	 * Creates a holder for the given tag value.
	 */
	public TagHolder(String value) {
		this.value = value;
	}
}

/*
 * Logger whose withTag and logException each return a Logger2, so calls can be chained.
 */
package unnamed;

public interface Logger2 {
	void log(String message, Object[] args);
	Logger2 withTag();
	Logger2 logException(Exception exception);
}

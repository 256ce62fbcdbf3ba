/*
 * Continuation that consumes values and turns a value plus an Emitter into an OwnerType.
 */
package unnamed;

public interface Transformer extends Continuation {
	void consume(Object value);
	OwnerType transform(Object value, Emitter emitter);
}

/*
 * A single-method interface: D yields a value of any type.
 */
package unnamed;

public interface an0 {
    Object D();
}

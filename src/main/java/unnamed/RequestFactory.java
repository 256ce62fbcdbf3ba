/*
 * Single-method factory that turns a ParamValue into a ClientBuilder.
 */
package unnamed;

public interface RequestFactory {
    public ClientBuilder create(ParamValue request);
}

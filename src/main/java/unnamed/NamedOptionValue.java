/*
 * Holds a name alongside an OptionValue, both fixed at construction.
 */
package unnamed;

public final class NamedOptionValue {
    public final String name;
    public final OptionValue value;

    public NamedOptionValue(String name, OptionValue value) {
        this.name = name;
        this.value = value;
    }
}

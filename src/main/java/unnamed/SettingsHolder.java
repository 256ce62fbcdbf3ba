/*
 * Holds one mutable px4 in a public field and adds nothing beyond the gw4 type.
 */
package unnamed;

public final class SettingsHolder implements gw4 {

    public px4 settings;
}

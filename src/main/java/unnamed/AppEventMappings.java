package unnamed;

/**
 * The switch map javac builds for a switch over AppEvent: case 1 is THEME.
 */
public final class AppEventMappings {
    public static final int[] $SwitchMap$unnamed$AppEvent = new int[AppEvent.values().length];

    static {
        $SwitchMap$unnamed$AppEvent[AppEvent.THEME.ordinal()] = 1;
    }
}

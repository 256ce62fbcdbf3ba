/*
 * The kinds of app-wide change: theme, fullscreen, font size, tajweed and text.
 */
package unnamed;

public enum AppEvent {
    THEME, FULLSCREEN, FONT_SIZE, TAJWEED, TEXT
}

/*
 * The five kinds of change to the reader's display.
 */
package unnamed;

public enum ContentEvent {
    THEME, FULLSCREEN, FONT_SIZE, TAJWEED, TEXT
}

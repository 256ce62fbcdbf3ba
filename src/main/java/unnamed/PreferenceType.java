/*
 * Five preference kinds in the same order as PrefEvent.
 */
package unnamed;

public enum PreferenceType {
    THEME, FULLSCREEN, FONT_SIZE, TAJWEED, TEXT
}

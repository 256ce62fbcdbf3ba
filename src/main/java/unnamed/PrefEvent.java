package unnamed;

/**
 * What changed in the app preferences; QuranDataProvider.notifyListeners hands it to every open screen.
 * AppEvent, SettingKey, PreferenceType and ContentEvent are the same events, in the same order, under the
 * names the screens' hooks take.
 */
public enum PrefEvent {
    THEME, FULLSCREEN, FONT_SIZE, TAJWEED, TEXT
}

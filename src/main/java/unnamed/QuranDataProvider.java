/*
 * Settings store backed by a shared preference holder and a JSON codec. It keeps the last-read
 * position, purchase state, font sizes, the text list from the texts.json asset merged with saved
 * enabled flags, and the theme list. The font sizes, texts and themes are built lazily under their
 * own lock objects with double-checked locking. The save methods write preferences and notify the
 * registered listeners.
 */
package unnamed;

import android.app.Application;

import com.taldario.arabicbanglaquran.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class QuranDataProvider {
    public volatile static QuranDataProvider INSTANCE = null;
    public final Application application;
    public final Object textsLock, themesLock, fontSizesLock;

    /**
     * getInstance goes through this adapter, and Companion refers to the same object.
     */
    public static final MultiTypeAdapter HOLDER = new MultiTypeAdapter((byte)13);
    public static final MultiTypeAdapter Companion = HOLDER;

    /**
     * notifyListeners iterates over a copy of this list.
     */
    public final ArrayList listeners;
    public final TaggedHolder prefs;

    public AtomicBoolean tajweedEnabled;
    /**
     * Null until the first getter call builds it. The volatile fields are rechecked inside their
     * locks so each is built once.
     */
    public volatile List textPrefItems;
    public volatile ArrayList searchableTextItems;
    public volatile HashMap fontSizes;
    public ArrayList themes;

    public final JsonFormat json;

    public QuranDataProvider(Application application) {
        this.application = application;
        this.json = CollectionUtils.create(new JsonFormatConfig((byte) 9));
        this.listeners = new ArrayList<>();
        this.themesLock = new Object();
        this.textsLock = new Object();
        this.fontSizesLock = new Object();
        this.prefs = TaggedHolder.sDefault.getSharedInstance(application);
    }

    public static PrefsRepository getInstance(Application application) {
        return HOLDER.getInstance(application);
    }

    public final String getLastRead(){
        // An empty stored string counts as nothing saved, so the method returns null.
        var lastread = prefs.getString2("lastread", "");
        return lastread.length() == 0 ? null : lastread;
    }

    public final String getLastReadPosition() {
        return getLastRead();
    }

    // Stored as "type,id,position", the form getLastRead gives back.
    public final void setLastReadPosition(int type, int id, int position) {
        prefs.putString("lastread", type + "," + id + "," + position);
    }

    public final void savePosition(int type, int id, int position) {
        setLastReadPosition(type, id, position);
    }

    public final void record(int type, int id, int position) {
        setLastReadPosition(type, id, position);
    }

    /**
     * getTables and getSelectedTables only forward to the two text-list getters.
     */
    public final List<SearchField> getTables() {
        return getTextPrefItems();
    }

    public final List<SearchField> getSelectedTables() {
        return getSearchableTextItems();
    }

    public final PurchaseInfo getPurchaseInfo(){
        var pi = prefs.getString2("purchaseinfo", "");
        // Decodes the JSON that savePurchaseInfo wrote. A missing value gives null.
        return pi.length() == 0 ?
                null : (PurchaseInfo) json.decodeFromString(Preconditions2.nullable(PurchaseInfo.Companion.serializer()), pi);
    }

    public final HashMap getFontSizes() {
        if(fontSizes == null){
            synchronized (fontSizesLock) {
                if(fontSizes == null){
                    HashMap sizes = new HashMap<>();
                    // The map keys are the preference keys themselves, so saveFontSizes can write
                    // the entries straight back. Unset values default to 34, 18 and 18.
                    sizes.put("arabicfontsize", prefs.getInt2("arabicfontsize", 34));
                    sizes.put("transliterationfontsize", prefs.getInt2("transliterationfontsize", 18));
                    sizes.put("translationfontsize", prefs.getInt2("translationfontsize", 18));
                    fontSizes = sizes;
                }
            }
        }
        return fontSizes;
    }

    public final List getTextPrefItems(){
        try {
            if(textPrefItems == null){
                synchronized (textsLock) {
                    if(textPrefItems == null){
                        String texts;
                        try (BufferedReader reader = new BufferedReader(
                                new InputStreamReader(application.getAssets().open("texts.json"), Utf8Charsets.UTF_8),
                                8192)) {
                            // Reads the whole asset into a string. The reader is closed by
                            // try-with-resources even when reading fails.
                            texts = ParcelUtil.readText(reader);
                        }
                        List<SearchField> textItems = (List<SearchField>) json.decodeFromString(
                                new ListSerializerWrapper(SearchField.Companion.serializer(), (byte) 0),
                                texts
                        );
                        List<ActiveText> savedTextItems = (List<ActiveText>) json.decodeFromString(
                                new ListSerializerWrapper(ActiveText.Companion.serializer(), (byte) 0),
                                prefs.getString2("activetexts", "[]")
                        );
                        // Apply the saved enabled state to the texts bundled in the assets.
                        for (ActiveText textItem : savedTextItems) {
                            for (SearchField searchItem : textItems) {
                                // Saved ids with no match in the asset are ignored. If one id is
                                // saved twice, the later entry wins.
                                if (searchItem.id == textItem.id) {
                                    searchItem.enabled = textItem.enabled;
                                }
                            }
                        }
                        // The merged list is cached. Later changes to "activetexts" are not seen
                        // until this field is cleared.
                        textPrefItems = textItems;
                    }
                }
            }
            return textPrefItems;
        } catch (Throwable throwable) {
            // Any failure, including the asset IOException, is rethrown unchecked through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    public final List getSearchableTextItems(){
        if(searchableTextItems == null){
            synchronized (textsLock) {
                if(searchableTextItems == null){
                    boolean anyArabic = false;
                    ArrayList tSearchablePrefItems = new ArrayList();
                    // Holding textsLock here is fine when getTextPrefItems takes it again, because
                    // Java monitors are reentrant.
                    for (SearchField cur : (List<SearchField>) getTextPrefItems()) {
                        // Keeps only kind 3 entries that are searchable.
                        if (cur.kind == 3 && cur.searchable) {
                            tSearchablePrefItems.add(cur);
                        }
                    }
                    ArrayList clonedTextItems = new ArrayList();
                    for (SearchField cur : (ArrayList<SearchField>) tSearchablePrefItems) {
                        // Copies are made so that changing enabled flags below leaves the cached
                        // textPrefItems untouched.
                        clonedTextItems.add(
                                new SearchField(cur.id, cur.title, cur.language, cur.fileName, cur.kind, cur.searchable, cur.enabled, cur.position, cur.script)
                        );
                    }
                    // Keep only the first enabled item; enable the first one if none is.
                    for (SearchField searchField : (ArrayList<SearchField>) clonedTextItems) {
                        // Enabled flags [false, true, true] become [false, true, false], and
                        // [false, false] becomes [true, false]. If no item passes the filter,
                        // get(0) throws IndexOutOfBoundsException.
                        if (anyArabic) {
                            searchField.enabled = false;
                            continue;
                        }
                        if (searchField.enabled) {
                            anyArabic = true;
                        }
                    }
                    if (!anyArabic) {
                        ((SearchField)clonedTextItems.get(0)).enabled = true;
                    }
                    searchableTextItems = clonedTextItems;
                }
            }
        }
        return searchableTextItems;
    }

    public final List getThemes(){
        ArrayList themes = this.themes;
        if(themes == null){
            synchronized (themesLock) {
                themes = this.themes;
                if(themes == null){
                    // The stored theme id defaults to 3, which is the whitemilk entry. A stored id
                    // outside 0–4 leaves no theme selected.
                    var enabledThemeId = prefs.getInt2("activetheme2", 3);
                    themes = new ArrayList();
                    // List order is auto, light, dark, whitemilk, night, with ids 0, 1, 4, 3, 2.
                    themes.add(new ThemeItem((byte)0,
                            Objects.requireNonNull(application.getResources().getString(R.string.theme_auto)),
                            enabledThemeId == 0));
                    themes.add(new ThemeItem((byte)1,
                            Objects.requireNonNull(application.getResources().getString(R.string.theme_light)),
                            enabledThemeId == 1));
                    themes.add(new ThemeItem((byte)4,
                            Objects.requireNonNull(application.getResources().getString(R.string.theme_dark)),
                            enabledThemeId == 4));
                    themes.add(new ThemeItem((byte)3,
                            Objects.requireNonNull(application.getResources().getString(R.string.theme_whitemilk)),
                            enabledThemeId == 3));
                    themes.add(new ThemeItem((byte)2,
                            Objects.requireNonNull(application.getResources().getString(R.string.theme_night)),
                            enabledThemeId == 2));
                    this.themes = themes;
                }
            }
        }
        // Returns the local copy read once, so the caller gets the list built or found here.
        return themes;
    }

    public final boolean hasNotificationId(int notificationId){
        ArrayList ids = new ArrayList();
        // The stored value is a comma-separated id log and defaults to "0", so id 0 reports true
        // when nothing was logged. A non-numeric piece makes parseInt throw NumberFormatException.
        for (String idString : (List<String>) StringHelper.split(
                prefs.getString2("notification_id_log", "0"),
                new String[]{","}
        )) {
            ids.add(Integer.parseInt(idString));
        }
        boolean result = false;
        for (Number id : (ArrayList<Number>) ids) {
            if(id.intValue() == notificationId){
                result = true;
            }
        }
        return result;
    }

    public final boolean isPaid(){
        return prefs.getBoolean2("ispaid", false);
    }

    public final boolean isTajweedEnabled(){
        if(tajweedEnabled == null){
            // The first read is cached, with a default of true. Later preference changes are not
            // picked up.
            tajweedEnabled = new AtomicBoolean(prefs.getBoolean2("tajweedenable", true));
        }
        return tajweedEnabled.get();
    }

    public final void notifyListeners(PrefEvent event) {
        // Iterating a copy lets listeners register or unregister during notification without
        // disturbing the loop.
        CopyOnWriteArrayList<PrefsListener> listeners = new CopyOnWriteArrayList<>(this.listeners);
        for (PrefsListener l : listeners) {
            l.notifyChange(event);
        }
    }

    public final void saveFontSizes(){
        // Writes the cached map, so getFontSizes must have run first. The FONT_SIZE event follows
        // the writes.
        HashMap fontsizes = this.fontSizes;
        for (Map.Entry entry : (Set<Map.Entry>) fontsizes.entrySet()) {
            prefs.putInt((String)entry.getKey(), ((Number)entry.getValue()).intValue());
        }
        notifyListeners(PrefEvent.FONT_SIZE);
    }

    public final void saveTheme(){
        // Listeners are notified before the selected id is written. If several themes are
        // selected, the last one's id is stored.
        notifyListeners(PrefEvent.THEME);
        for (ThemeItem t : (ArrayList<ThemeItem>) themes) {
            if (t.selected) {
                prefs.putInt("activetheme2", t.id);
            }
        }
    }

    public final void updateFontSizes(int arabicFontSize, int transliterationFontSize, int translationFontSize){
        DefaultDispatcher dispatcher = DispatcherHolder.DEFAULT;
        // Runs UpdateFontSizesJob on the IO dispatcher with the three sizes.
        WithContext.launch(
                ApiClientHolder.create(IoDispatcher.INSTANCE), null,
                new UpdateFontSizesJob(this, arabicFontSize, transliterationFontSize, translationFontSize, null),
                3);
    }

    public final void savePurchaseInfo(PurchaseInfo purchaseInfo) {
        // Purchase state 0 marks the app as paid, and any other state clears the flag. The JSON
        // form is then stored for getPurchaseInfo.
        if (purchaseInfo.purchaseState == 0) {
            this.prefs.putBoolean("ispaid", true);
        } else {
            this.prefs.putBoolean("ispaid", false);
        }
        var str = json.encodeToString(PurchaseInfo.Companion.serializer(), purchaseInfo);
        this.prefs.putString("purchaseinfo", str);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so callers need no throws clause.
        // The return type lets them write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}

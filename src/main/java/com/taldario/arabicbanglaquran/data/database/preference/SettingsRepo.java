/*
 * Shared settings repository over a preference store. Font sizes, themes, text items and
 * searchable text items are each built on first use under a lock with a double null check, then
 * cached in fields. Setters and save methods write those values back under fixed keys, and most of
 * them then tell registered listeners through notifyListeners. saveTheme and saveFontSizes read
 * the cached fields directly, so getThemes and getFontSizes must have run first. setLastRead hands
 * its write to SetLastReadAction on an IO-dispatcher scope, and Companion.getInstance keeps one
 * shared instance.
 */
package com.taldario.arabicbanglaquran.data.database.preference;

import helpers.CoreExtensions;

import settings.SettingsListener;
import settings.SettingsRepository;

import events.SettingsChange;

import models.PurchaseInfo;
import models.TextItem;
import models.Theme;

import text.DefaultCharsets;
import text.StringHelpers;

import coroutines.DispatcherHolder;
import coroutines.ScopeBuilder;

import schedulers.DefaultPoolDispatcher;
import schedulers.IoPoolDispatcher;

import prefs.PreferenceStore;
import prefs.PreferenceStoreProvider;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import np.NPFog;

public final class SettingsRepo implements SettingsRepository {
    public final Application application;
    /**
     * Null until getThemes fills it; saveTheme iterates this field directly.
     */
    public ArrayList<Theme> themes;
    public final PreferenceStore preferences;
    /**
     * Map keys are also preference keys: saveFontSizes writes each entry back under its own key.
     */
    public volatile HashMap<String, Integer> fontSizes;
    public volatile List<TextItem> textPrefItems;
    /**
     * Holds copies of the type-3 items and shares textsLock with textPrefItems.
     */
    public volatile ArrayList<TextItem> srchableTextprefitems;
    public final ArrayList<SettingsListener> listeners = new ArrayList<>();
    public final Object themesLock = new Object();
    public final Object textsLock = new Object();
    public final Object fontSizesLock = new Object();
    /**
     * Created on the first isTajweedEnable call; after that the preference is not read again.
     */
    public AtomicBoolean isTajweedEnable;
    public static volatile SettingsRepo INSTANCE;
    public static final Companion Companion = new Companion();

    /**
     * Loads texts.json from the assets, then copies the saved active flags from "activetexts" onto
     * it, matching by id. Saved ids not in the asset are ignored. With the default "[]", every
     * item keeps its asset flag. Checked exceptions, such as a failed asset read, leave through
     * sneakyThrow.
     */
    public final List<TextItem> getTextsPreferenceSync() {
        try {
            // After the first load the outer check skips the lock, and the volatile field makes
            // the built list visible to other threads.
            if (this.textPrefItems == null) {
                synchronized (this.textsLock) {
                    if (this.textPrefItems == null) {
                        Gson gson = new GsonBuilder().create();
                        Charset charset = DefaultCharsets.UTF_8;
                        String json;
                        try (InputStream inputStream = this.application.getAssets().open("texts.json");
                             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192)) {
                            json = CoreExtensions.readText(reader);
                        }
                        TypeToken<List<? extends TextItem>> typeToken = new TypeToken<List<? extends TextItem>>() {
                        };
                        List<TextItem> itemlst = gson.fromJson(json, typeToken.getType());
                        List<TextItem> actvlst = gson.fromJson(this.preferences.getString("activetexts", "[]"), typeToken.getType());
                        // restore the saved active state onto the bundled text list
                        for (TextItem actvitem : actvlst) {
                            for (TextItem itm : itemlst) {
                                // A saved item is applied to every bundled item with the same id,
                                // not just the first one.
                                if (itm.getId() == actvitem.getId()) {
                                    itm.setActive(actvitem.isActive());
                                }
                            }
                        }
                        this.textPrefItems = itemlst;
                    }
                }
            }

            return this.textPrefItems;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Defaults when nothing is stored: 34 for the Arabic size, 18 for transliteration and 18 for
     * translation.
     */
    public final HashMap<String, Integer> getFontSizes() {
        if (this.fontSizes == null) {
            synchronized (this.fontSizesLock) {
                if (this.fontSizes == null) {
                    HashMap<String, Integer> sizes = new HashMap<>();
                    sizes.put("arabicfontsize", this.preferences.getInt("arabicfontsize", 34));
                    sizes.put("transliterationfontsize", this.preferences.getInt("transliterationfontsize", 18));
                    sizes.put("translationfontsize", this.preferences.getInt("translationfontsize", 18));
                    this.fontSizes = sizes;
                }
            }
        }

        return this.fontSizes;
    }

    public final List<Theme> getThemes() {
        if (this.themes == null) {
            synchronized (this.themesLock) {
                if (this.themes == null) {
                    // The default is id 3. Themes are added in id order 0, 1, 4, 3, 2, so list
                    // position is not the id. Only a theme whose id equals the stored id is
                    // active. A stored 7 leaves none active, and getActiveTheme then throws.
                    int activeid = this.preferences.getInt("activetheme2", 3);
                    ArrayList<Theme> itemlst = new ArrayList<>();
                    String title = this.application.getResources().getString(NPFog.d(2122375959));
                    Theme theme = new Theme(0, title, activeid == 0 ? true : false);
                    itemlst.add(theme);
                    title = this.application.getResources().getString(NPFog.d(2122375953));
                    theme = new Theme(1, title, activeid == 1 ? true : false);
                    itemlst.add(theme);
                    title = this.application.getResources().getString(NPFog.d(2122375952));
                    theme = new Theme(4, title, activeid == 4 ? true : false);
                    itemlst.add(theme);
                    title = this.application.getResources().getString(NPFog.d(2122375955));
                    theme = new Theme(3, title, activeid == 3 ? true : false);
                    itemlst.add(theme);
                    title = this.application.getResources().getString(NPFog.d(2122375954));
                    theme = new Theme(2, title, activeid == 2 ? true : false);
                    itemlst.add(theme);
                    this.themes = itemlst;
                }
            }
        }

        return this.themes;
    }

    public final boolean isFullscreen() {
        return this.preferences.getBoolean("fullscreen", false);
    }

    public final boolean isPaid() {
        return this.preferences.getBoolean("ispaid", false);
    }

    public final boolean isTajweedEnable() {
        // Lazy creation without a lock; two racing first calls both read the same preference.
        if (this.isTajweedEnable == null) {
            this.isTajweedEnable = new AtomicBoolean(this.preferences.getBoolean("tajweedenable", true));
        }

        return this.isTajweedEnable.get();
    }

    public final String getLastRead() {
        String lastRead = this.preferences.getString("lastread", "");
        // An empty stored string becomes null, so callers get null instead of "" when nothing is
        // saved.
        return lastRead.length() == 0 ? null : lastRead;
    }

    public final PurchaseInfo getPurchaseInfo() {
        String jsonPurchaseInfo = this.preferences.getString("purchaseinfo", "");
        if (jsonPurchaseInfo.length() == 0) {
            return null;
        } else {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // The same builder call as in savePurchaseInfo, so reading and writing use matching
            // Gson settings.
            gsonBuilder.b();
            return (PurchaseInfo) gsonBuilder.create().b(PurchaseInfo.class, jsonPurchaseInfo);
        }
    }

    public final Theme getActiveTheme() {
        // Linear scan that returns the first theme flagged active.
        Iterator<Theme> iterator = this.getThemes().iterator();
        Theme activeTheme = null;

        while (iterator.hasNext()) {
            Theme theme = iterator.next();
            if (theme.active) {
                activeTheme = theme;
                break;
            }
        }

        // a missing active theme is treated as an error
        return Objects.requireNonNull(activeTheme);
    }

    /**
     * The items are copied into new TextItem objects, so changing their active flags here leaves
     * textPrefItems untouched. Flags [false, true, true] become [false, true, false]. All false
     * makes the first one active. With no type-3 items, get(0) throws IndexOutOfBoundsException.
     */
    public final List<TextItem> getSearchableTextPrefItems() {
        if (this.srchableTextprefitems == null) {
            synchronized (this.textsLock) {
                if (this.srchableTextprefitems == null) {
                    ArrayList<TextItem> testList = new ArrayList<>();
                    // This call locks textsLock again in the same thread, which works because Java
                    // monitors are reentrant.
                    List<TextItem> allTextLst = this.getTextsPreferenceSync();
                    ArrayList<TextItem> searchableLst = new ArrayList<>();

                    for (TextItem textItem : allTextLst) {
                        if (textItem.getType() == 3) {
                            searchableLst.add(textItem);
                        }
                    }

                    for (TextItem textItem : searchableLst) {
                        testList.add(new TextItem(textItem.getId(), textItem.getTitle(), textItem.getLanguage(), textItem.getFileName(), textItem.getType(), textItem.getDescription(), textItem.isActive(), textItem.getShortTitle(), textItem.getSortOrder()));
                    }

                    // keep only the first active item active; if none is active, activate the first one
                    boolean foundActive = false;
                    for (TextItem textItem : testList) {
                        if (!foundActive && textItem.isActive()) {
                            foundActive = true;
                            continue;
                        }
                        textItem.setActive(false);
                    }

                    if (!foundActive) {
                        testList.get(0).setActive(true);
                    }

                    this.srchableTextprefitems = testList;
                }
            }
        }

        return this.srchableTextprefitems;
    }

    public final boolean hasNotificationId(int notificationId) {
        ArrayList<Integer> idlst = new ArrayList<>();
        // The default "0" means only id 0 matches when nothing is stored. With "3,8", 8 gives true
        // and 5 gives false. A non-numeric part throws NumberFormatException.
        List<String> storedIds = StringHelpers.split(this.preferences.getString("notification_id_log", "0"), new String[]{","});

        for (String storedId : storedIds) {
            idlst.add(Integer.valueOf(Integer.parseInt(storedId)));
        }

        boolean found = false;
        // The loop does not stop at a match, so duplicates give the same result.
        for (Integer id : idlst) {
            if (id.intValue() == notificationId) {
                found = true;
            }
        }

        return found;
    }

    public final void notifyListeners(SettingsChange changeType) {
        // Iterates a snapshot, so a listener can add or remove listeners during its callback
        // without a ConcurrentModificationException.
        Iterator<SettingsListener> iterator = new CopyOnWriteArrayList<>(this.listeners).iterator();

        while (iterator.hasNext()) {
            SettingsListener listener = iterator.next();
            listener.onSettingsChanged(changeType);
        }

    }

    public final void setLastRead(int srh, int start, int end) {
        // reads the dispatcher holder so that it is initialised before the IO dispatcher is used
        DefaultPoolDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
        // The write is asynchronous, so a getLastRead right after this may still return the older
        // value.
        CoreExtensions.launch(ScopeBuilder.create(IoPoolDispatcher.INSTANCE), new SetLastReadAction(this, srh, start, end, null));
    }

    public final void setFullscreen(boolean value) {
        this.preferences.putBoolean("fullscreen", value);
        this.notifyListeners(SettingsChange.FULLSCREEN);
    }

    public final void setAppBackground(boolean value) {
        // Unlike setFullscreen, no listener is notified.
        this.preferences.putBoolean("isappbackground", value);
    }

    public final void saveTheme() {
        // Listeners run before "activetheme2" is written. Those reading the cached list see the
        // new theme, while a direct preference read still sees the old id.
        this.notifyListeners(SettingsChange.THEME);

        for (Theme theme : this.themes) {
            if (theme.active) {
                int themeId = theme.id;
                this.preferences.putInt("activetheme2", themeId);
            }
        }

    }

    public final void saveFontSizes() {
        HashMap<String, Integer> sizes = this.fontSizes;

        for (Map.Entry<String, Integer> entry : sizes.entrySet()) {
            String key = entry.getKey();
            int size = entry.getValue().intValue();
            this.preferences.putInt(key, size);
        }

        // Notification comes after every size is written, so listeners reading preferences see the
        // new values.
        this.notifyListeners(SettingsChange.FONT_SIZE);
    }

    public final void savePurchaseInfo(PurchaseInfo purchaseInfo) {
        // Only state 0 marks the app as paid; any other state stores false.
        if (purchaseInfo.getPurchaseState() == 0) {
            this.preferences.putBoolean("ispaid", true);
        } else {
            this.preferences.putBoolean("ispaid", false);
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.b();
        String json = gsonBuilder.create().toJson(purchaseInfo);
        this.preferences.putString("purchaseinfo", json);
    }

    public SettingsRepo(Application application) {
        this.application = application;
        // The preference store comes from its own shared provider for this application.
        this.preferences = PreferenceStoreProvider.Companion.getInstance(application);
    }

    // rethrows checked exceptions (such as the IOException of the asset read) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Double-checked creation synchronized on the Companion. Once an instance exists, the
         * application argument of later calls is not used.
         */
        public final SettingsRepository getInstance(Application application) {
            if (INSTANCE != null) {
                return INSTANCE;
            } else {
                synchronized (this) {
                    if (INSTANCE == null) {
                        SettingsRepo.INSTANCE = new SettingsRepo(application);
                    }

                    SettingsRepo instance = SettingsRepo.INSTANCE;
                    return instance;
                }
            }
        }
    }
}

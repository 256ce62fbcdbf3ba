/*
 * A process-wide cache of metadata parsed from assets. Provider.getInstance creates the single
 * QuranViewModel using double-checked locking on the Provider; the four static Provider fields are
 * that same object. getTrackInfos and getItems parse their JSON on first call with double-checked
 * locking on lock. They publish the finished list through a volatile field, so readers never see
 * one half-built. Every parse goes through readArray, which turns any read or JSON error into
 * IllegalStateException.
 */
package unnamed;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The Quran's metadata from the assets: the surahs (surahs.json), the juz (juz.json) and the topics
 * of the subwise tab (subwise.json). Surahs and juz load on first use; the topics load through
 * loadSubwise(), and subwiseMetadata stays null until then.
 */
public final class QuranViewModel {
    public static final Provider provider = new Provider();
    public static final Provider factory = provider;
    public static final Provider holder = provider;
    public static final Provider Companion = provider;
    /**
     * Volatile, so a thread that finds it outside the synchronized block sees a fully constructed
     * instance.
     */
    public static volatile QuranViewModel instance;

    public final Application application;
    /**
     * One monitor guards all three caches, so a first load of one waits for a first load of
     * another.
     */
    public final Object lock = new Object();
    public volatile TrackInfoList trackInfos;
    public volatile List items;
    public volatile ArrayList subwiseMetadata;

    public QuranViewModel(Application application) {
        this.application = application;
    }

    public final TrackInfoList getTrackInfos() {
        if (trackInfos == null) {
            synchronized (lock) {
                if (trackInfos == null) {
                    // Built in a local and assigned only when complete, so the unlocked null check
                    // cannot return a partial list.
                    TrackInfoList list = new TrackInfoList();
                    JSONArray array = readArray("surahs.json");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.optJSONObject(i);
                        // The opt getters return defaults for missing keys instead of throwing.
                        list.add(new TrackInfo(o.optInt("id"), o.optString("name"), o.optBoolean("meccan"), o.optInt("count")));
                    }
                    trackInfos = list;
                }
            }
        }
        return trackInfos;
    }

    public final String getSuraName(int sura) {
        // Surah numbers start at 1 and list indices at 0, so surah 1 reads entry 0 and surah 2
        // entry 1.
        return getTrackInfos().get(sura - 1).name;
    }

    public final List getItems() {
        if (items == null) {
            synchronized (lock) {
                if (items == null) {
                    ArrayList list = new ArrayList();
                    JSONArray array = readArray("juz.json");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.optJSONObject(i);
                        list.add(new ContentItem(o.optInt("id"), o.optString("title")));
                    }
                    items = list;
                }
            }
        }
        return items;
    }

    public final ArrayList loadSubwise() {
        // Unlike the other two loaders, this takes the lock on every call, even after the first
        // load.
        synchronized (lock) {
            if (subwiseMetadata == null) {
                ArrayList list = new ArrayList();
                JSONArray array = readArray("subwise.json");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.optJSONObject(i);
                    JSONArray ranges = o.optJSONArray("verses");
                    int[][] verses = new int[ranges.length()][];
                    for (int r = 0; r < verses.length; r++) {
                        JSONArray range = ranges.optJSONArray(r);
                        // Each range keeps its first three numbers in order; a missing position
                        // reads as 0.
                        verses[r] = new int[]{range.optInt(0), range.optInt(1), range.optInt(2)};
                    }
                    list.add(new SubwiseItem(o.optInt("id"), o.optString("title"), verses));
                }
                subwiseMetadata = list;
            }
            return subwiseMetadata;
        }
    }

    public final JSONArray readArray(String asset) {
        // try-with-resources closes the asset stream on success and on error.
        try (InputStream in = application.getAssets().open(asset)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read stops returning bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoded only after every byte is read, so a multi-byte UTF-8 character split across
            // two chunks stays intact.
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // Both failure kinds become an unchecked exception that names the asset and keeps the
            // cause.
            throw new IllegalStateException("Can't read " + asset, e);
        }
    }

    public static final class Provider {
        public final QuranViewModel getInstance(Application application) {
            QuranViewModel viewModel = instance;
            // The lock is skipped once the instance exists; the second read inside synchronized
            // stops two threads from each creating one.
            if (viewModel == null) {
                synchronized (this) {
                    viewModel = instance;
                    if (viewModel == null) {
                        // The first caller's application is kept; later calls ignore their
                        // argument.
                        viewModel = new QuranViewModel(application);
                        instance = viewModel;
                    }
                }
            }
            return viewModel;
        }

        /**
         * get and from are aliases of getInstance.
         */
        public final QuranViewModel get(Application application) {
            return getInstance(application);
        }

        public final QuranViewModel from(Application application) {
            return getInstance(application);
        }
    }
}

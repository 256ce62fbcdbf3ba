/*
 * Reads the favorites list as JSON from the shared preference store under "favorite" and caches it
 * after the first read. A static helper serializes a list back to JSON with the same element type.
 * The repository itself is a process-wide singleton created through its Companion.
 */
package com.taldario.arabicbanglaquran.data.database.favourite;

import favorites.FavoriteItem;

import preferences.PreferenceStore;
import preferences.PreferenceStoreProvider;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LegacyFavoriteRepo {
    public static volatile LegacyFavoriteRepo instance;
    public final PreferenceStore preferences;
    /**
     * Null until the first getFavorites call; volatile for the double-checked read there.
     */
    public volatile List<FavoriteItem> favorites;
    public final Object syncLock = new Object();
    public final Object favoritesLock = new Object();
    public static final Companion Companion = new Companion();

    public LegacyFavoriteRepo(Application application) {
        this.preferences = PreferenceStoreProvider.Companion.getInstance(application);
    }

    /**
     * Builds a new Gson on each call and serializes with the list type token, so element fields
     * are written as FavoriteItem.
     */
    public static final String toJson(
            LegacyFavoriteRepo legacyFavoriteRepo, List<FavoriteItem> list) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.b();
        String data = gsonBuilder.create().toJson(list, new FavoriteJsonTypeToken().getType());
        Intrinsics.checkNotNullExpressionValue(data, "toJson(...)");
        return data;
    }

    /**
     * Double-checked lazy load on syncLock. The default "[]" means a missing key yields an empty
     * list, and later calls return the cached list without reading preferences again.
     */
    public final List<FavoriteItem> getFavorites() {
        if (this.favorites == null) {
            synchronized (this.syncLock) {
                if (this.favorites == null) {
                    String string = this.preferences.getString("favorite", "[]");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.b();
                    Gson gson = gsonBuilder.create();
                    this.favorites =
                            (List<FavoriteItem>)
                                    gson.fromJson(string, new FavoriteListTypeToken().getType());
                }
            }
        }
        List<FavoriteItem> list = this.favorites;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("FAVOURITES");
        throw null;
    }

    public static final class Companion {
        /**
         * Rejects a null application, then uses the same double-checked singleton as the bookmark
         * repository, keeping the first application passed.
         */
        public final LegacyFavoriteRepo getInstance(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            if (instance != null) {
                LegacyFavoriteRepo legacyFavoriteRepo = instance;
                if (legacyFavoriteRepo != null) {
                    return legacyFavoriteRepo;
                }
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
            synchronized (this) {
                if (instance == null) {
                    instance = new LegacyFavoriteRepo(application);
                }
                LegacyFavoriteRepo created = instance;
                if (created != null) {
                    return created;
                }
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
        }
    }
}

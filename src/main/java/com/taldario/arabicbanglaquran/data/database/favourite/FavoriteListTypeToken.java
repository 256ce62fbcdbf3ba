/*
 * Gson type token for a list of favorite items, used by LegacyFavoriteRepo.getFavorites.
 */
package com.taldario.arabicbanglaquran.data.database.favourite;

import favorites.FavoriteItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FavoriteListTypeToken extends TypeToken<List<? extends FavoriteItem>> {
}

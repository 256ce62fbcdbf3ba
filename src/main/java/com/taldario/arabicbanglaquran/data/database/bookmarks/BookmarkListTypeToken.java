/*
 * Gson type token describing a list of playlists, used when parsing the legacy bookmark JSON.
 */
package com.taldario.arabicbanglaquran.data.database.bookmarks;

import playlists.Playlist;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BookmarkListTypeToken extends TypeToken<List<? extends Playlist>> {
}

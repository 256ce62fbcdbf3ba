/*
 * Gson type token for a playlist collection, used by SaveCollectionsJob when serializing.
 */
package com.taldario.arabicbanglaquran.data.database.bookmarks;

import playlists.PlaylistCollection;

import com.google.gson.reflect.TypeToken;

public final class CollectionsTypeToken extends TypeToken<PlaylistCollection> {
}

/*
 * Orders playlists by ascending order value; each argument is cast to Playlist, so other types
 * throw ClassCastException.
 */
package com.taldario.arabicbanglaquran.data.database.bookmarks;

import playlists.Playlist;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class OrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Playlist) first).getOrder(), ((Playlist) second).getOrder());
    }
}

/*
 * Comparator that ignores playlist names: it compares two Playlist objects through b_2.i on their
 * createdAt values; PlayerRepo sets it on the loaded playlist list.
 */
package com.taldario.arabicbanglaquran.data.database.player;

import G1.b_2;

import model.Playlist;

import java.util.Comparator;

public final class PlaylistNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast to Playlist, so any other type throws ClassCastException.
        return b_2.i(((Playlist) first).createdAt, ((Playlist) second).createdAt);
    }
}

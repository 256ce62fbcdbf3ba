/*
 * Compares two Reciter objects through b_2.i on their id fields; getReciters passes it to m_2.t.
 */
package com.taldario.arabicbanglaquran.data.database.player;

import G1.b_2;

import model.Reciter;

import java.util.Comparator;

public final class ReciterListIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return b_2.i(((Reciter) first).id, ((Reciter) second).id);
    }
}

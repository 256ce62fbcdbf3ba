/*
 * Each instance records an SQL string and typed values for numbered parameter slots, kept in
 * parallel arrays indexed from 1. obtain hands out an instance for a required slot count, reusing
 * a pooled one when possible; bindTo pushes the recorded values into an mk0 statement; release
 * returns the instance to the shared pool. close does nothing, so an instance goes back to the
 * pool only through release.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

// Query text with typed bound arguments; released instances are kept in a small shared pool.
public final class SqlStatementPool implements y42, Closeable {

    /**
     * Shared by all threads; obtain and release touch it only while synchronized on the map
     * itself.
     */
    public static final TreeMap statementPool = new TreeMap<>();
    public final int[] bindingTypes;
    public final String[] stringBindings;
    public final long[] longBindings;
    public final double[] doubleBindings;
    public final byte[][] blobBindings;
    /**
     * True when the instance was built for a nonzero count; release uses it to choose pool key 1
     * or 0.
     */
    public final boolean poolKey;
    public volatile String sql;
    public boolean hasBindings;

    /**
     * Each array has i+1 slots so that parameter numbers 1 to i index them directly; for i=3,
     * indices 1 to 3 are used and 0 is not.
     */
    public SqlStatementPool(int i) {
        this.poolKey = i != 0;
        int i2 = i + 1;
        this.bindingTypes = new int[i2];
        this.longBindings = new long[i2];
        this.doubleBindings = new double[i2];
        this.stringBindings = new String[i2];
        this.blobBindings = new byte[i2][];
    }

    public static SqlStatementPool obtain(String str, int i) {
        SqlStatementPool query;
        TreeMap treeMap = statementPool;
        synchronized (treeMap) {
            // ceilingEntry picks the pooled instance with the smallest key at or above the
            // request, so asking for 0 can return an instance stored under 1.
            Map.Entry entry = treeMap.ceilingEntry(Integer.valueOf(i));
            if (entry != null) {
                // The entry leaves the pool before it is returned, so two callers never share an
                // instance.
                treeMap.remove(entry.getKey());
                query = (SqlStatementPool) entry.getValue();
                // Only sql and hasBindings are reset; the typed arrays keep earlier values until
                // the bind methods overwrite them.
                query.sql = str;
                query.hasBindings = i != 0;
            } else {
                query = new SqlStatementPool(i);
                query.sql = str;
                query.hasBindings = i != 0;
            }
        }
        return query;
    }

    @Override
    public final void bindTo(mk0 statement) {
        // Binding types: 1 = null, 2 = long, 3 = double, 4 = string, 5 = blob.
        for (int i = 1; i <= (this.hasBindings ? 1 : 0); ++i) {
            int i2 = this.bindingTypes[i];
            if (i2 == 1) {
                statement.f(i);
            } else if (i2 == 2) {
                statement.e(i, this.longBindings[i]);
            } else if (i2 == 3) {
                double d = this.doubleBindings[i];
                ((SQLiteProgram) statement.u).bindDouble(i, d);
            } else if (i2 == 4) {
                statement.i(this.stringBindings[i], i);
            } else if (i2 == 5) {
                statement.d(i, this.blobBindings[i]);
            }
        }
    }

    /**
     * Records the type and the value; a slot beyond the capacity given at construction throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void bindLong(int i, long j) {
        this.bindingTypes[i] = 2;
        this.longBindings[i] = j;
    }

    public final void bindNull(int i) {
        // Only the type changes; values left in the other arrays are ignored, because bindTo reads
        // the type first.
        this.bindingTypes[i] = 1;
    }

    /**
     * The value comes before the index here, the opposite of the order in bindLong.
     */
    public final void bindString(String str, int i) {
        this.bindingTypes[i] = 4;
        this.stringBindings[i] = str;
    }

    @Override
    public final void close() {
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    public final void release() {
        TreeMap treeMap = statementPool;
        synchronized (treeMap) {
            // Putting an instance under a key that is already used replaces the pooled instance
            // stored there.
            treeMap.put(Integer.valueOf(this.poolKey ? 1 : 0), this);
            // Trim the pool back to 10 entries once it grows past 15.
            if (treeMap.size() > 15) {
                int size = treeMap.size() - 10;
                // Trimming walks the keys in descending order, so the largest keys are removed
                // first; at 16 entries, 6 are dropped.
                Iterator it = treeMap.descendingKeySet().iterator();
                while (true) {
                    int i = size - 1;
                    if (size <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    size = i;
                }
            }
        }
    }
}

/*
 * Holds a SQL text and typed arguments in arrays indexed from 1, reusing instances through a
 * static pool keyed by capacity. acquire takes the smallest pooled query with room for the
 * requested count, or builds one, and resets the used slots to null. Callers then bind with
 * bindLong or bindString, the cursor factory calls bindTo, and release returns the query to the
 * pool. All pool access is synchronized on the pool map itself.
 */
package app.core;

import android.database.sqlite.SQLiteProgram;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A query text with its bound arguments, taken from a small pool and handed back with
 * {@link #release()} once its cursor is closed. Argument indexes start at 1.
 */
public final class SqlQuery {
    /** Most queries kept for reuse; beyond this the pool is trimmed. */
    public static final int POOL_LIMIT = 15;
    /** Pooled queries by capacity, so a query is reused for one with as many arguments or fewer. */
    public static final TreeMap<Integer, SqlQuery> pool = new TreeMap<>();

    /**
     * Type tags; a slot not marked long or string binds as null.
     */
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int STRING = 4;

    public final int capacity;
    public final int[] bindingTypes;
    public final long[] longBindings;
    public final String[] stringBindings;
    public String sql;
    public int argCount;

    private SqlQuery(int capacity) {
        this.capacity = capacity;
        // One extra slot so indexes 1 to capacity can be used directly; slot 0 is never bound.
        int size = capacity + 1;
        this.bindingTypes = new int[size];
        this.longBindings = new long[size];
        this.stringBindings = new String[size];
    }

    /** Takes a pooled query with room for argCount arguments, or makes one. */
    public static SqlQuery acquire(String sql, int argCount) {
        synchronized (pool) {
            // ceilingEntry picks the smallest capacity of at least argCount: for 3 arguments with
            // 2, 5 and 8 pooled, the 5 is taken.
            Map.Entry<Integer, SqlQuery> entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                // Removed under the lock, so no other thread can take the same instance.
                pool.remove(entry.getKey());
                SqlQuery query = entry.getValue();
                query.init(sql, argCount);
                return query;
            }
        }
        // Built outside the lock; it joins the pool only when released.
        SqlQuery query = new SqlQuery(argCount);
        query.init(sql, argCount);
        return query;
    }

    private void init(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
        // Clears slots 0 to argCount so strings from a past use are neither bound nor held; old
        // long values stay, but their tags now read null.
        for (int i = 0; i <= argCount; i++) {
            this.bindingTypes[i] = NULL;
            this.stringBindings[i] = null;
        }
    }

    public final void bindLong(int index, long value) {
        this.bindingTypes[index] = LONG;
        this.longBindings[index] = value;
    }

    /**
     * The value comes before the index here, the reverse of bindLong.
     */
    public final void bindString(String value, int index) {
        this.bindingTypes[index] = STRING;
        this.stringBindings[index] = value;
    }

    /** Binds every argument into a compiled program with its own type. */
    public final void bindTo(SQLiteProgram program) {
        // Binds only the first argCount slots; spare slots of a larger capacity are ignored.
        for (int i = 1; i <= this.argCount; i++) {
            switch (this.bindingTypes[i]) {
                case LONG:
                    program.bindLong(i, this.longBindings[i]);
                    break;
                case STRING:
                    program.bindString(i, this.stringBindings[i]);
                    break;
                default:
                    program.bindNull(i);
                    break;
            }
        }
    }

    /** Returns this query to the pool; it must not be used afterwards. */
    public final void release() {
        synchronized (pool) {
            // A pooled query of the same capacity is replaced, so at most one is kept per
            // capacity.
            pool.put(this.capacity, this);
            // Past 15 entries the pool is cut to 10, dropping the largest capacities first; with
            // 16 entries, 6 are removed.
            if (pool.size() > POOL_LIMIT) {
                int excess = pool.size() - 10;
                Iterator<Integer> it = pool.descendingKeySet().iterator();
                while (excess-- > 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }
}

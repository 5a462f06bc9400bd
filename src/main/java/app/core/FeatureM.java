/*
 * Reads notification channel and notification rows through RoomStore using hand-built SQL.
 * fetchChannels fills in a caller's LongSparseArray whose keys are channel ids, splitting the ids
 * into batches that fit the argument limit. findBatch joins a notification with its channel to
 * find one posting. Each query is acquired and run, and its cursor and query are released in a
 * finally block.
 */
package app.core;

import android.database.Cursor;

import androidx.collection.LongSparseArray;

/**
 * DAO of the stored notifications (table Notification) and their channels (table
 * NotificationChannel); readers query it through {@link #db}.
 */
public final class FeatureM {
    /** SQLite takes at most this many arguments in one statement. */
    private static final int MAX_ARGS = 999;

    public final RoomStore db;
    public final NotificationConverters converters = new NotificationConverters();

    public FeatureM(RoomStore db) {
        this.db = db;
    }

    /**
     * Puts the NotificationChannel row of each internal id that channels holds as a key; ids
     * with no row keep their value.
     */
    public final void fetchChannels(LongSparseArray<ChannelEntity> channels) {
        int size = channels.size();
        // Batches keep each IN list within MAX_ARGS; for example 2500 keys give batches of 999,
        // 999 and 502, and an empty array runs no query at all.
        for (int from = 0; from < size; from += MAX_ARGS) {
            int count = Math.min(MAX_ARGS, size - from);
            StringBuilder sql = new StringBuilder("SELECT * FROM NotificationChannel WHERE internal_id IN (");
            for (int i = 0; i < count; i++) {
                // Builds one placeholder per id, e.g. count 3 gives IN (?,?,?).
                sql.append(i == 0 ? "?" : ",?");
            }
            SqlQuery query = SqlQuery.acquire(sql.append(')').toString(), count);
            for (int i = 0; i < count; i++) {
                // Placeholders are 1-based while keyAt is 0-based, so the id at keyAt(from + i)
                // binds to placeholder i + 1.
                query.bindLong(i + 1, channels.keyAt(from + i));
            }
            Cursor cursor = this.db.query(query);
            try {
                int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "internal_id");
                int userIndex = CursorUtils.getColumnIndexOrThrow(cursor, "user");
                int packageIndex = CursorUtils.getColumnIndexOrThrow(cursor, "package_name");
                int channelIndex = CursorUtils.getColumnIndexOrThrow(cursor, "channel_id");
                int parentIndex = CursorUtils.getColumnIndexOrThrow(cursor, "parent_channel_id");
                int nameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "channel_name");
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    // Every returned id is already a key, so put only replaces a value and never
                    // adds a key; that keeps the keyAt indexes of later batches stable.
                    channels.put(id, new ChannelEntity(id, cursor.getLong(userIndex), cursor.getString(packageIndex),
                            cursor.getString(channelIndex),
                            cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                            cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)));
                }
            } finally {
                cursor.close();
                query.release();
            }
        }
    }

    /** The stored row of one posting (package, user, key hash and post time), or null. */
    public final BatchRow findBatch(String packageName, int userId, int keyHash, long postTime) {
        SqlQuery query = SqlQuery.acquire("SELECT n.removal_reason, n.flags, n.importance, n.category, n.reference_time, n.key_hash"
                + " FROM Notification n JOIN NotificationChannel nc ON n.channel_internal_id = nc.internal_id"
                + " WHERE nc.package_name = ? AND nc.user = ? AND n.key_hash = ? AND n.post_time = ? LIMIT 1", 4);
        query.bindString(packageName, 1);
        query.bindLong(2, userId);
        query.bindLong(3, keyHash);
        query.bindLong(4, postTime);
        Cursor cursor = this.db.query(query);
        try {
            // LIMIT 1 means at most one row; when there is none, null is returned.
            if (!cursor.moveToFirst()) return null;
            // Column indexes follow the SELECT order; key_hash is read as an int and stored in the
            // entity as its decimal text, e.g. -5 becomes "-5".
            return new BatchRow(new BatchRow.Record(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getLong(4)),
                    new BatchRow.Entity(packageName, userId, String.valueOf(cursor.getInt(5))));
        } finally {
            cursor.close();
            query.release();
        }
    }
}

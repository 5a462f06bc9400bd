/*
 * Reads and writes the SimilarApp table through raw SQL on a RoomStore. Reads acquire a SqlQuery,
 * bind arguments and walk the cursor. In finally they close the cursor and release the query, even
 * when reading throws. saveSimilarPackages deletes and reinserts a package's rows inside one
 * transaction.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** DAO of the SimilarApp table. */
public final class SimilarAppDao {
    public final RoomStore db;

    public SimilarAppDao(RoomStore db) {
        this.db = db;
    }

    public List<SimilarApp> getCachedSimilarPackages(String originalPackageName) {
        // Rows come sorted by flags, then by similar_app_index; the 1 is the number of bound
        // arguments, matching the 0 of the COUNT query.
        SqlQuery query = SqlQuery.acquire("SELECT original_app_package_name, similar_app_package_name, similar_app_index, flags, timestamp FROM SimilarApp WHERE original_app_package_name = ? ORDER BY flags, similar_app_index", 1);
        // SqlQuery takes the value first and the 1-based index second, the reverse of
        // SqlStatement.bindString below.
        query.bindString(originalPackageName, 1);
        Cursor cursor = db.query(query);
        try {
            List<SimilarApp> rows = new ArrayList<>();
            while (cursor.moveToNext()) {
                rows.add(new SimilarApp(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getLong(4)));
            }
            // A package with no rows yields an empty list, never null.
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Replaces the rows of a package with the given ones. */
    public void saveSimilarPackages(String originalPackageName, List<SimilarApp> rows) {
        db.beginTransaction();
        try {
            SqlStatement delete = db.compileStatement("DELETE FROM SimilarApp WHERE original_app_package_name = ?");
            delete.bindString(1, originalPackageName);
            delete.executeUpdateDelete();
            SqlStatement insert = db.compileStatement("INSERT OR REPLACE INTO SimilarApp (timestamp, original_app_package_name, similar_app_package_name, similar_app_index, flags) VALUES (?, ?, ?, ?, ?)");
            for (SimilarApp row : rows) {
                // The one compiled insert is reused for every row; clearBindings drops the
                // previous row's values first.
                insert.clearBindings();
                insert.bindLong(1, row.timestamp);
                insert.bindString(2, row.originalPackageName);
                insert.bindString(3, row.packageName);
                insert.bindLong(4, row.index);
                insert.bindLong(5, row.flags);
                insert.executeInsert();
            }
            // Reached only when every statement ran. An exception skips it, so endTransaction
            // rolls back and the old rows survive.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAllSimilarApps() {
        db.compileStatement("DELETE FROM SimilarApp").executeUpdateDelete();
    }

    public int countSimilarApps() {
        SqlQuery query = SqlQuery.acquire("SELECT COUNT(*) FROM SimilarApp", 0);
        Cursor cursor = db.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

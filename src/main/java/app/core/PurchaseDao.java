/*
 * Data access for stored purchases. The constructor binds insert and delete adapters to the given
 * database. getPurchases runs a SELECT over the whole Purchase table, resolves each column index
 * by name once, then walks the cursor and builds one PurchaseRecord per row.
 */
package app.core;

import android.database.Cursor;

import dralalio.launcher.savesystem.Database_Impl;

import java.util.ArrayList;

public final class PurchaseDao {

  public final Database_Impl database;
  public final PurchaseInsertAdapter insertAdapter;
  public final PurchaseDeleteAdapter deleteAdapter;

  public PurchaseDao(Database_Impl database) {
    this.database = database;
    this.insertAdapter = new PurchaseInsertAdapter(database, 10);
    this.deleteAdapter = new PurchaseDeleteAdapter(database, 20);
  }

  public final ArrayList getPurchases() {
    SqlQuery query = SqlQuery.acquire(
        "SELECT * FROM Purchase", 0);
    RoomStore db = this.database;
    db.assertNotSuspendingTransaction();
    Cursor cursor = db.query(
      query);

    ArrayList result;
    try {
      // Indices are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws before any row is read.
      int tokenIndex = CursorUtils.getColumnIndexOrThrow(cursor, "purchase_token");
      int skuIndex = CursorUtils.getColumnIndexOrThrow(cursor, "sku");
      int timeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "purchase_time");
      int orderIndex = CursorUtils.getColumnIndexOrThrow(cursor, "order_id");
      int jwtIndex = CursorUtils.getColumnIndexOrThrow(cursor, "jwt");
      int flagsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "flags");
      // Presized to the cursor's row count.
      ArrayList purchases = new ArrayList(cursor.getCount());

      while (cursor.moveToNext()) {
        String token = cursor.getString(tokenIndex);
        String sku = cursor.getString(skuIndex);
        long time = cursor.getLong(timeIndex);
        String orderId = cursor.getString(orderIndex);
        // jwt is the only column read with a null check; the other columns are read as they are.
        String jwt = cursor.isNull(jwtIndex) ? null : cursor.getString(jwtIndex);
        int flags = cursor.getInt(flagsIndex);
        purchases.add(new PurchaseRecord(token, sku, time, orderId, jwt, flags));
      }

      result = purchases;
    } finally {
      cursor.close();
      query.release();
    }
    return result;
  }
}

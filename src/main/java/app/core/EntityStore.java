/*
 * Wraps the database with one insertion adapter and three shared statements; updateLastUsed runs a
 * two-parameter update through the upsert statement inside a transaction.
 */
package app.core;

import dralalio.launcher.savesystem.Database_Impl;

public final class EntityStore {
   public final StoreLock lock = new StoreLock(1);

   public final Database_Impl database;
   public final EntityInsertionAdapter insertAdapter;
   public final SharedStatement updateAdapter;
   public final SharedStatement deleteAdapter;
   public final SharedStatement upsertAdapter;

   public EntityStore(Database_Impl database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter(this, database, 2);
      this.updateAdapter = new SharedStatement(database, 27);
      this.deleteAdapter = new SharedStatement(database, 28);
      this.upsertAdapter = new SharedStatement(database, 29);
   }

   public final void updateLastUsed(long id) {
      this.database.assertNotSuspendingTransaction();
      // An acquired statement must be released after use, and the outer finally returns it even
      // when the transaction throws.
      SqlStatement statement = this.upsertAdapter.acquire();
      statement.bindLong(1, id);
      // The second parameter is fixed at 1 for every call, so only the id varies.
      statement.bindLong(2, 1L);

      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction closes the transaction without marking it successful.
            this.database.endTransaction();
         }
      } finally {
         this.upsertAdapter.release(statement);
      }
   }
}

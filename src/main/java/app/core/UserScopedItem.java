/*
 * Abstract base that keeps a user handle, an item id and a serial number, all fixed at
 * construction.
 */
package app.core;

public abstract class UserScopedItem {
   public final android.os.UserHandle user;
   public final long itemId;
   public final long serialNumber;

   public UserScopedItem(android.os.UserHandle user, long itemId, long serialNumber) {
      this.user = user;
      this.itemId = itemId;
      this.serialNumber = serialNumber;
   }

   /**
    * Ignores key and returns the stored handle.
    */
   public android.os.UserHandle getUser(UserKey key) {
      return this.user;
   }
}

/*
 * Groups a database shortcut item, a shown-shortcut list and an ArrayList; fields are final, set
 * once.
 */
package app.core;

import java.util.ArrayList;

public final class ImageBundle {
   public final DatabaseShortcutItem first;
   public final ShownShortcutList second;
   public final ArrayList third;

   public ImageBundle(DatabaseShortcutItem first, ShownShortcutList second, ArrayList third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}

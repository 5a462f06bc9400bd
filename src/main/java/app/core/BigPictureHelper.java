/*
 * Static helper that sets the large icon on a Notification.BigPictureStyle through its
 * bigLargeIcon method.
 */
package app.core;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureHelper {
  
  public static void setBigLargeIcon( Notification.BigPictureStyle bigLargeIcon, Icon bIcon) {
    bigLargeIcon.bigLargeIcon(bIcon);
  }
}

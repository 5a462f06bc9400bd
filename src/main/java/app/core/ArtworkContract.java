/*
 * Holds one parsed content Uri constant for the artwork path.
 */
package app.core;

import android.net.Uri;

public abstract class ArtworkContract
{
  public static final Uri contentUri = Uri.parse("content://com.google.android.apps.muzei/artwork");
}

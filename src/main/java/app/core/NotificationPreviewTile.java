/*
 * ItemRecord subclass whose constructor passes host, view and fixed on to its superclass.
 */
package app.core;

import android.view.View;

/** Home or popup tile previewing a notification. */
public final class NotificationPreviewTile extends ItemRecord {

    public NotificationPreviewTile(HostContext2 host, View view, boolean fixed, int lines, int style) {
        super(host, view, fixed);
    }
}

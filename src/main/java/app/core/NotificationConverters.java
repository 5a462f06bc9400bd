/*
 * Builds a lookup from stored number to NotificationCategory once, in the constructor, so reading
 * a row takes a single SparseArray get.
 */
package app.core;

import android.util.SparseArray;

import dralalio.launcher.notification.NotificationCategory;

/**
 * Turns the numbers stored in the Notification table back into their values.
 */
public final class NotificationConverters {
    /** The categories by the number they are stored under. */
    public final SparseArray<NotificationCategory> categoryById = new SparseArray<>();

    public NotificationConverters() {
        // If two categories shared a number, put would keep the later one.
        for (NotificationCategory category : NotificationCategory.getEntries()) {
            this.categoryById.put(category.getAsInt(), category);
        }
    }
}

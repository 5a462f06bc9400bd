/*
 * Turns the calendar provider's change notifications into a reload of the owning controller's
 * events.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the calendar provider and reloads the controller's events whenever calendar data
 * changes.
 */
public final class CalendarObserver extends ContentObserver {
    public final CalendarEventsController owner;

    public CalendarObserver(CalendarEventsController owner) {
        // The main-looper handler makes onChange run on the main thread; selfChange is ignored, so
        // every change, the app's own included, reloads.
        super(new Handler(Looper.getMainLooper()));
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.owner.reloadEvents();
    }
}

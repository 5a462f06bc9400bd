/*
 * One receiver class serves two owners. onReceive casts the stored owner according to kind and
 * calls it, reading intent data only for kind 8's time zone. Kinds other than 1 and 8 receive
 * broadcasts and do nothing.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that forwards device state broadcasts to its owner; kind selects the owner
 * type. Kind 1: an ActionBinder, which refreshes its items; kind 8: the ClockFormatter.
 */
public final class DeviceStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    /**
     * kind and owner must match: kind 1 needs an ActionBinder and kind 8 a ClockFormatter, or the
     * cast in onReceive throws.
     */
    public DeviceStateReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            // Kind 1 refreshes on every broadcast without looking at the action.
            case 1:
                ((ActionBinder) this.owner).refresh();
                return;
            case 8:
                // The clock's time broadcasts: a new time zone is taken before the listeners hear the time.
                if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                    ((ClockFormatter) this.owner).setTimeZone(intent.getStringExtra("time-zone"));
                }
                ((ClockFormatter) this.owner).notifyListeners();
                return;
        }
    }
}

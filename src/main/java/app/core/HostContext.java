/*
 * Supplies the analytics service parts with the app context, a clock and the host logger.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/**
 * What the analytics service parts get from their host: the app context, the clock and the
 * logger.
 */
public interface HostContext {
    Context getContext();

    Clock getClock();

    HostLogger getLogger();
}

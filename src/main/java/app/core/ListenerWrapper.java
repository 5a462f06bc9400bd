package app.core;

import android.os.Bundle;

/**
 * Form of a {@link MeasurementListener} handed to the measurement service; forwards its events.
 */
public final class ListenerWrapper implements MeasurementListener {
    public final MeasurementListener listener;

    public ListenerWrapper(MeasurementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        this.listener.onEvent(origin, name, params, timestampMillis);
    }
}

/*
 * Single-method callback, so it can be given as a lambda.
 */
package app.core;

import android.os.Bundle;

/**
 * Told about each analytics event the measurement service logs.
 */
public interface MeasurementListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}

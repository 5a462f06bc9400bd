/*
 * Single-method callback taking each logged event's name and its Bundle of parameters.
 */
package app.core;

import android.os.Bundle;

/**
 * Receives logged analytics events: the event name and its parameters.
 */
public interface EventReceiver {
    void onEvent(String name, Bundle params);
}

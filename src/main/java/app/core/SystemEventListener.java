/*
 * Callback with one method; implementers get the action as a separate argument, so they can branch
 * on it without reading it from the intent.
 */
package app.core;

import android.content.Intent;

/**
 * Told about a system broadcast, such as a managed profile becoming available or unavailable,
 * with the intent and its action.
 */
public interface SystemEventListener {
    void onReceive(Intent intent, String action);
}

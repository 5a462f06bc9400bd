/*
 * Single-method interface taking one Intent, so a lambda can implement it.
 */
package app.core;

import android.content.Intent;

/**
 * Receives an intent handed over from another thread.
 */
public interface IntentHandler {
    void handleIntent(Intent intent);
}

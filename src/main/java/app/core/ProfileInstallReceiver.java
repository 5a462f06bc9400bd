/*
 * Answers every broadcast with the same fixed result code; the intent and its extras are never
 * read.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Receives profile install requests; no baseline profile is bundled, so it answers with that code (6).
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        setResultCode(6);
    }
}

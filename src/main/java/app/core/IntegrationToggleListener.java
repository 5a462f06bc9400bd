/*
 * Handles clicks in an IntegrationActivity. Mode 0 reports the saved integration flag and closes;
 * any other mode turns integration on, saves it and closes. Both paths lazily open the
 * "sesame_lib_prefs" file into LibPrefs statics, copy the outcome into IntegrationState.enabled
 * and return it to the caller in an intent extra.
 */
package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import ninja.sesame.lib.bridge.v1.access.IntegrationActivity;

public final class IntegrationToggleListener implements View.OnClickListener {
    /**
     * Set at construction: 0 selects the read-only path, and every other value selects the
     * enabling path.
     */
    public final int mode;
    public final IntegrationActivity activity;

    public IntegrationToggleListener(IntegrationActivity integrationActivity, int n) {
        this.mode = n;
        this.activity = integrationActivity;
    }

    @Override
    public final void onClick(View view) {
        IntegrationActivity integrationActivity;
        switch (this.mode) {
            case 0: 
                integrationActivity = this.activity;
                try
                {
                    // Preferences are cached in a static, so the first click from any activity
                    // opens them and later clicks reuse them.
                    if (LibPrefs.prefs == null) {
                        LibPrefs.prefs = integrationActivity.getSharedPreferences("sesame_lib_prefs", 0);
                    }
                    boolean enabled = LibPrefs.prefs.getBoolean("isIntegrationEnabled", true);
                    // Result code 0 is Activity.RESULT_CANCELED, but the flag still travels in the
                    // extra and defaults to true if it was never saved.
                    integrationActivity.setResult(0, new Intent().putExtra("isIntegrationEnabled", enabled));
                    IntegrationState.enabled = enabled;
                }
                catch (Throwable throwable)
                {
                    try
                    {
                        ComparisonUtils.logStackTrace(throwable);
                    }
                    catch (Throwable logError)
                    {
                        // If logging itself fails, the activity is still finished before the error
                        // propagates; otherwise it finishes after the catch.
                        integrationActivity.finish();
                        throw logError;
                    }
                }
                integrationActivity.finish();
                return;
            default: 
                integrationActivity = this.activity;
                try
                {
                    SharedPreferences.Editor editor = LibPrefs.editor;
                    if (editor == null)
                    {
                        if (LibPrefs.prefs == null) {
                            LibPrefs.prefs = integrationActivity.getSharedPreferences("sesame_lib_prefs", 0);
                        }
                        editor = LibPrefs.prefs.edit();
                        LibPrefs.editor = editor;
                    }
                    // commit writes synchronously, so the flag is stored before the result is
                    // sent.
                    editor.putBoolean("isIntegrationEnabled", true).commit();
                    // -1 is Activity.RESULT_OK.
                    integrationActivity.setResult(-1, new Intent().putExtra("isIntegrationEnabled", true));
                    IntegrationState.enabled = true;
                }
                catch (Throwable throwable)
                {
                    try
                    {
                        ComparisonUtils.logStackTrace(throwable);
                    }
                    catch (Throwable logError)
                    {
                        integrationActivity.finish();
                        throw logError;
                    }
                }
                integrationActivity.finish();
                return;
        }
    }
}

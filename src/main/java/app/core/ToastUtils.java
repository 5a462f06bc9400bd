/*
 * Groups a link opener, an abstract chain-cleaning hook and a resumable settings migration.
 * openUrl hands a view intent to IntentLauncher and falls back to a toast, and cleanChain is left
 * to subclasses. execute runs the migration as a suspendable step and records the new version only
 * after that step has finished.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import java.util.List;

/**
 * Opens web links from the launcher, telling the user with a toast when no app can open one. As
 * a base class it is the certificate chain cleaner of the HTTP client: a subclass turns the chain
 * a server sent into the chain that leads to a trusted root.
 */
public abstract class ToastUtils {

    /**
     * Returns the chain from the server's certificate to a trusted root, or throws when there is
     * none.
     */
    public abstract List cleanChain(String hostname, List chain);

    /**
     * The settings migration from the stored version of store: labels stored before 1311 are derived
     * again, then 1311 is recorded. Resumed through its DeferredValue (store null then).
     */
    public static Object execute(PreferenceStore2 store, kotlin.coroutines.Continuation c) {
        DeferredValue state;
        // A DeferredValue whose bitmask has the sign bit set marks a resumed call: the bit is
        // cleared and the saved state reused; otherwise a new state captures store.
        if (c instanceof DeferredValue && (((DeferredValue) c).bitmask & Integer.MIN_VALUE) != 0) {
            state = (DeferredValue) c;
            state.bitmask -= Integer.MIN_VALUE;
        } else {
            state = new DeferredValue(c);
            state.scheduler = store;
        }
        PreferenceStore2 s = state.scheduler;
        // Label 0 is the first pass. It moves to label 1 before calling doMigration, so a resume
        // lands in the else branch.
        if (state.bitmask == 0) {
            state.bitmask = 1;
            Object result = s.doMigration(1311, cont -> s.migrateSettings(ShortcutFlag.ALL_LABELS,
                    new MigrationBlock(s, (kotlin.coroutines.Continuation) cont, 1)), state);
            // When the migration suspends, the marker is returned and this method is resumed later
            // through state.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            // On resume, a failed migration result is rethrown here, so the version is not
            // written.
            ResultChecker.throwOnFailure(state.value);
        }
        s.preferences.edit().putInt(PreferenceStore2.VERSION_KEY, 1311).apply();
        return kotlin.Unit.INSTANCE;
    }

    /** Opens the link in the app that handles it, usually the browser. */
    public static void openUrl(Context context, String url) {
        // Only ActivityLaunchFailedException is caught; any other failure reaches the caller.
        try {
            IntentLauncher.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null);
        } catch (ActivityLaunchFailedException e) {
            Toast.makeText(context, R.string.error_no_app_for_link, Toast.LENGTH_SHORT).show();
        }
    }
}

package ninja.sesame.lib.bridge.v1;

import android.content.Intent;

/**
 * Stand-in for the action type of the Sesame bridge library (outside code that no registry
 * serves). It only carries the intent that starts the action; the launcher falls back to starting
 * that intent itself when the bridge does not run the action.
 */
public class ShortcutAction {
    public final Intent intent;

    public ShortcutAction(Intent intent) {
        this.intent = intent;
    }
}

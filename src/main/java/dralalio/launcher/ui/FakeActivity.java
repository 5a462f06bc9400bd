/*
 * Finishes in onCreate right after calling super, so the activity shows no screen of its own.
 */
package dralalio.launcher.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * A stand-in home activity, disabled by default. Enabling it for a moment makes the system ask
 * which home app to use; when it is picked it only closes itself.
 */
public final class FakeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

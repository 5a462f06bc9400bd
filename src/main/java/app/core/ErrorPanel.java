/*
 * Base for a view of purchase verification failures: subclasses implement onErrorClick, which gets
 * the tapped view and the failure, and use the lifecycle owner given at construction.
 */
package app.core;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import dralalio.launcher.util.exception.PvException;

/** Shows a purchase verification failure; tapping it lets the user act on it. */
public abstract class ErrorPanel {
    public final LifecycleOwner lifecycleOwner;

    protected ErrorPanel(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public abstract void onErrorClick(View view, PvException error);
}

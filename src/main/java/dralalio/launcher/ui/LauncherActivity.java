/*
 * Base for launcher screens that adds public fields; context is assigned after the super
 * constructor, so it holds this activity itself.
 */
package dralalio.launcher.ui;

import android.content.Context;

import app.core.BaseLauncherActivity;
import app.core.HelpItemFactory;

/** A launcher screen with a status notifier, an error screen and help items. */
public abstract class LauncherActivity extends BaseLauncherActivity {
    public Context context = this;
    public Object notifier;
    public Object errorScreen;
    public Object screen;
    public HelpItemFactory helpItemFactory;
}

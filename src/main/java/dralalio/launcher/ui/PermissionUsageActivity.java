/*
 * Subclass of BaseActivity with no code of its own beyond one constant.
 */
package dralalio.launcher.ui;

import app.core.BaseActivity;

/** Opened by the system to explain why permissions are used; closes when its dialog is dismissed. */
public class PermissionUsageActivity extends BaseActivity {
    public static final int $stable = 0;
}

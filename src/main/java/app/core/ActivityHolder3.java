/*
 * An ActionListener whose behaviour is chosen by kind; only kind 11 acts in onAction, and every
 * kind returns false, so the click is never marked as consumed.
 */
package app.core;

import android.os.Handler;

import dralalio.launcher.theming.ThemeManager;

// Holds a target (such as a handler), a payload (such as a listener) and a paint; kind 11 is the
// background colour mode click of the look settings.
public class ActivityHolder3 implements ActionListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public Object paint;

    public ActivityHolder3(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    public ActivityHolder3(Handler handler, Object listener) {
        // The form for a handler and a listener gets kind 0, so onAction does nothing for it.
        this(handler, 0, listener);
    }

    @Override
    public boolean onAction(ItemEvent event) {
        if (kind == 11) {
            // Steps to the next background colour mode; the screen refreshes its summary on change.
            ThemeManager manager = (ThemeManager) ((LookPreferenceScreen) payload).summaryHelper.themeManager;
            // Cycles through three modes: 0 goes to 1, 1 to 2, and 2 back to 0.
            int next = (manager.getDarkBackgroundMode() + 1) % 3;
            // apply stores the value in the background without blocking the click.
            manager.getPreferences().edit().putInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", next).apply();
        }
        return false;
    }
}

/*
 * Abstract activity base that adds one settable ClockStore field, options.
 */
package app.core;

/** Screen that guides the user through gestures; {@link #options} gives its purchase options. */
public abstract class GestureGuideActivity extends BaseLauncherActivity {
    public ClockStore options;
}

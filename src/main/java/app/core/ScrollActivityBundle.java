/*
 * Mutable builder state for a selection sheet: owner, activity and delegate are fixed at
 * construction, while the builder function sets the title, choices and options.
 */
package app.core;

import java.util.ArrayList;

// What a selection sheet's builder function fills in before the sheet is built.
public final class ScrollActivityBundle {
    public final ContentLoader owner;
    public final BaseLauncherActivity context;
    public final Object delegate;
    public final ArrayList choices = new ArrayList();
    public CharSequence title;
    public int onOpened;
    public boolean multiSelect;
    public ShapeSelectionAction clickCallback;
    public SuspendFunction callback;
    /**
     * Selecting closes the sheet unless the builder turns this off; the other flags start false
     * and the ints at 0.
     */
    public boolean closeOnSelection = true;
    public boolean ignoreSelectionOnDismiss;
    public boolean showProBadge;
    public boolean fullyExpandOnOpen;
    public String backStackGroupTag;
    public int gradientDrawableCount;
    public String debugTag;

    public ScrollActivityBundle(ContentLoader owner, BaseLauncherActivity context, Object delegate) {
        this.owner = owner;
        this.context = context;
        this.delegate = delegate;
    }
}

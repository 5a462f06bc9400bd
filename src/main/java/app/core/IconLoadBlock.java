/*
 * A coroutine body that, when resumed, sets the package manager's default activity icon on
 * iconView. copy rebuilds it around a fresh completion, so a new run starts from the same captured
 * values.
 */
package app.core;

/** Loads the icon of a shortcut into the sheet preview. */
public final class IconLoadBlock extends ScopeBlock {
    public final DatabaseShortcutItem action;
    public final android.view.View view;
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    public IconLoadBlock(DatabaseShortcutItem action, android.view.View view, androidx.appcompat.widget.AppCompatImageView iconView, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.action = action;
        this.view = view;
        this.iconView = iconView;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new IconLoadBlock(action, view, iconView, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed into the resume is rethrown before the view is touched.
        ResultChecker.throwOnFailure(result);
        // The generic default icon is shown whatever shortcut action holds.
        iconView.setImageDrawable(action.context.getPackageManager().getDefaultActivityIcon());
        return UnitResult.INSTANCE;
    }
}

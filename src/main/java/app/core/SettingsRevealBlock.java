/*
 * A coroutine block that copy recreates with a new continuation. Its body fades the header and the
 * icon to full opacity side by side over 300 ms. section and snapshotRef are passed on by copy but
 * never read by the body.
 */
package app.core;

/** Reveals the header and icon of a settings sheet. */
public final class SettingsRevealBlock extends ScopeBlock {
    public final android.widget.TextView headerView;
    public final android.widget.ImageView iconView;
    public final SettingsSection section;
    public final PackActionHandler snapshotRef;

    public SettingsRevealBlock(android.widget.TextView headerView, android.widget.ImageView iconView, SettingsSection section, PackActionHandler snapshotRef, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.headerView = headerView;
        this.iconView = iconView;
        this.section = section;
        this.snapshotRef = snapshotRef;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new SettingsRevealBlock(headerView, iconView, section, snapshotRef, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed result before any view is touched.
        ResultChecker.throwOnFailure(result);
        // animate() starts from each view's current alpha, so a view that is already opaque does
        // not visibly change.
        headerView.animate().alpha(1.0F).setDuration(300L);
        iconView.animate().alpha(1.0F).setDuration(300L);
        return UnitResult.INSTANCE;
    }
}

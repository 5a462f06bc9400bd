/*
 * Two-argument callback bound to a controller, where kind picks the action to run once it receives
 * an item and a view.
 */
package app.core;

import android.view.View;

public final class ViewActionAdapter implements TwoArgFunction {
    public final int kind;
    public final BackupController target;

    public ViewActionAdapter(BackupController controller, int kind) {
        this.kind = kind;
        this.target = controller;
    }

    @Override
    public final Object invoke(Object object, Object view) {
        int switchValue = kind;
        SlotViewItem lazyItem = (SlotViewItem) object;
        View slotView = (View) view;
        // kind 0 shows the notification manager at the view with argument 1, and any other value
        // launches a ScopeTask in the owner's scope; both return UnitResult.
        switch (switchValue) {
            case 0:
                ((NotificationChannelManager) target.notificationManager).showAt(slotView, 1);
                return UnitResult.INSTANCE;
            default:
                ScopeOwner owner = (ScopeOwner) target.scopeOwner;
                ScopeTask action = new ScopeTask(owner, null);
                CoroutineLauncher2.launch(owner.scope, action);
                return UnitResult.INSTANCE;
        }
    }
}

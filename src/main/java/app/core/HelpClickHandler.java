/*
 * Click callback that chooses a help action by an index fixed at construction. It either opens
 * store details through the owner's event handler, opens a help page in the owner's activity, or
 * runs the owner's pending action. Each branch returns the unit result.
 */
package app.core;

import android.view.View;

public final class HelpClickHandler implements ObjectFunction {
    public final int index;
    public final HelpLinksOwner owner;

    public HelpClickHandler(HelpLinksOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }



    @Override
    public final Object apply(Object obj) {
        final int i = this.index;
        View view = (View) obj;
        // Indexes 0 to 2 have their own branches, and any other value, negatives included, runs
        // the pending action.
        switch (i) {
            case 0:
                ((DefaultLauncherManager) ((EventHandler) this.owner.eventHandler)).launchPlayStoreDetails(view);
                return UnitResult.INSTANCE;
            case 1:
                ToastUtils.openUrl((BaseLauncherActivity) this.owner.context, "https://help.vendor.example/article/40-pro-features");
                return UnitResult.INSTANCE;
            case 2:
                ToastUtils.openUrl((BaseLauncherActivity) this.owner.context, "");
                return UnitResult.INSTANCE;
            default:
                ((PendingAction) this.owner.action).execute();
                return UnitResult.INSTANCE;
        }
    }
}

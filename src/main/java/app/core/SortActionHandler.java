/*
 * Runs one of six list actions for an app list controller, chosen by caseIndex. Cases 0 and 1 work
 * together on the shared items and itemsBackup lists. Sorting saves a copy first, and revert
 * restores from that copy and then clears it, so a revert needs an earlier sort. The other cases
 * launch coroutines in the controller's stage or pick a dialog based on mode and data-source
 * state. Every branch returns UnitResult.INSTANCE.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class SortActionHandler implements HelpItemExtras {
    /**
     * Values 0 to 4 have their own branches; any other value runs the refresh coroutine.
     */
    public final int caseIndex;
    public final AppListController state;

    public SortActionHandler(AppListController controller, int i) {
        this.caseIndex = i;
        this.state = controller;
    }

    @Override // app.core.HelpItemExtras
    public final Object invoke(Object actionArg, Object viewArg, Object actionViewArg, Object bundleArg) {
        int i = this.caseIndex;
        LauncherAction action = (LauncherAction) actionArg;
        View view = (View) viewArg;
        ActionView actionView = (ActionView) actionViewArg;
        Bundle bundle = (Bundle) bundleArg;
        switch (i) {
            case 0: {
                AppListController controller = this.state;
                ArrayList items = controller.items;
                // The copy is taken before sorting because the sort reorders items in place, and
                // the copy is what revert later restores.
                controller.itemsBackup = new ArrayList<>(items);
                ArrayList sortedItems = controller.items;
                ListSortUtils.sortWith(sortedItems, AbstractIconItem.DEFAULT_COMPARATOR);
                // If the order did not change, for example when the items were already in
                // comparator order, only a toast is shown and no change is signalled. The backup
                // is still kept.
                if (sortedItems.equals(controller.itemsBackup)) {
                    Toast.makeText(controller.context, R.string.apps_already_sorted, 0).show();
                } else {
                    controller.notifyChanged();
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                AppListController controller = this.state;
                ArrayList backup = controller.itemsBackup;
                // The backup is null if no sort has run, or if an earlier revert already used it.
                if (backup == null) {
                    throw new IllegalStateException("selectedItemInfoListBackup is null even though revertOrderHsi is visible");
                }
                ArrayList items = controller.items;
                items.clear();
                items.addAll(backup);
                // Clearing the backup means a second revert without a new sort reaches the
                // exception above.
                controller.itemsBackup = null;
                controller.notifyChanged();
                return UnitResult.INSTANCE;
            }
            case 2: {
                AppListController controller = this.state;
                CoroutineBuilders.launch(controller.stage == null ? null : controller.stage, null, new ApplyOrderCoroutine(controller, null), 3);
                return UnitResult.INSTANCE;
            }
            case 3: {
                AppListController controller = this.state;
                CoroutineBuilders.launch(controller.stage == null ? null : controller.stage, null, new ResetOrderCoroutine(controller, null), 3);
                return UnitResult.INSTANCE;
            }
            case 4: {
                AppListController controller = this.state;
                // Mode 1 is rejected outright. From here on, the mode is known to be something
                // else.
                if (controller.mode == 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                } else if (!((LayoutRepository) controller.dataSource).getState().enabled) {
                    CoroutineBuilders.launch(controller.stage == null ? null : controller.stage, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> LoadProductCoroutineKt.LoadProductCoroutine(controller, (kotlin.coroutines.Continuation) continuation), 3);
                    return UnitResult.INSTANCE;
                } else {
                    int currentMode = controller.mode;
                    PopupFactory popupFactory = controller.errorHandler;
                    // Mode 2 gets the icon-pack dialog; any other mode except 1 gets the leave
                    // sheet, built with the controller attached.
                    if (currentMode != 2) {
                        ActionLeave leaveAction = new ActionLeave(popupFactory, 10, new ShortcutConverter(14, controller));
                        DialogPopup.showSheet((AppRepository) popupFactory.dispatcher, leaveAction);
                    } else {
                        popupFactory.buildIconPackDialog();
                    }
                    return UnitResult.INSTANCE;
                }
            }
            default: {
                AppListController controller = this.state;
                CoroutineBuilders.launch(controller.stage == null ? null : controller.stage, null, new RefreshCoroutine(controller, null), 3);
                return UnitResult.INSTANCE;
            }
        }
    }
}

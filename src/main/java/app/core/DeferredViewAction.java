/*
 * Runs one of two deferred actions on a Launcher, chosen by the integer kind given at
 * construction. Kind 0 moves focus to the launcher's focus target, but only while a popup is
 * pending and shown. Any other kind posts a ShortcutConverter to the launcher's handler and
 * returns the root view and drag layout to their resting transforms and flags.
 */
package app.core;

import android.view.View;

import dralalio.launcher.ui.ElasticDragDismissFrameLayout;

public final class DeferredViewAction implements Runnable {
    public final int kind;
    public final Launcher target;

    public DeferredViewAction(Launcher launcher, int n) {
        this.kind = n;
        this.target = launcher;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Launcher launcher = this.target;
                PopupController popupController = (PopupController) launcher.popupController;
                // Focus moves only when both checks pass; a null pending popup or a popup not yet
                // shown ends the run with nothing changed.
                if (popupController.pendingPopup.getValue() == null || !popupController.popupShown) {
                    return;
                }
                launcher.focusTarget.requestFocus();
                return;
            }
            // Every kind other than 0 lands here, so kind 1 and kind 7 act alike.
            default: {
                Launcher launcher = this.target;
                ShortcutConverter shortcutConverter = new ShortcutConverter(28, launcher);
                DelayHelper.post(launcher.handler, shortcutConverter);
                View view = launcher.rootView;
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setAlpha(1.0f);
                ElasticDragDismissFrameLayout elasticDragDismissFrameLayout = launcher.dragLayout;
                elasticDragDismissFrameLayout.setTranslationY(0.0f);
                elasticDragDismissFrameLayout.setScaleX(1.0f);
                elasticDragDismissFrameLayout.setScaleY(1.0f);
                // Clearing the offset and both flags along with the transforms leaves the layout
                // at rest and not marked as dragging or dismissed.
                elasticDragDismissFrameLayout.dragOffset = 0.0f;
                elasticDragDismissFrameLayout.dragging = false;
                elasticDragDismissFrameLayout.dismissed = false;
                launcher.dragState.active = false;
                return;
            }
        }
    }
}

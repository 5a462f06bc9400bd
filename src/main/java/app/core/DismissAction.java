/*
 * Runnable that performs one step of closing a FirstStartDialog, chosen by actionId: fading out,
 * removing views or finishing.
 */
package app.core;

import android.view.View;

public final class DismissAction implements Runnable {
    public final int actionId;
    public final FirstStartDialog dialog;

    public DismissAction(FirstStartDialog firstStartDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = firstStartDialog;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                // Fade out the background, then remove the dialog's views
                FirstStartDialog firstStartDialog = this.dialog;
                // Sets a new action 1 as the end action, so the views are removed only after the
                // 250 ms fade completes.
                firstStartDialog.backgroundView.animate().alpha(0.0f).setInterpolator(Interpolators.DEFAULT).setDuration(250).withEndAction(new DismissAction(firstStartDialog, 1));
                return;
            case 1:
                FirstStartDialog closingDialog = this.dialog;
                closingDialog.container.removeView(closingDialog.rootView);
                View view = closingDialog.backgroundView;
                closingDialog.container.removeView(view);
                return;
            // Id 2 and any unknown id both just call finish().
            case 2:
                this.dialog.finish();
                return;
            default:
                this.dialog.finish();
                return;
        }
    }
}

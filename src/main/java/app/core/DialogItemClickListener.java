/*
 * Forwards a click on a dialog's list item to the configured DialogInterface click listener. The
 * listener receives the holder's dialog and the clicked position, and the dialog is then dismissed
 * unless keepOpen is set.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final DialogParams dialogParams;
    public final DialogHolder holder;

    public DialogItemClickListener(
            DialogParams dialogParams,
            DialogHolder holder) {
        this.dialogParams = dialogParams;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(
            AdapterView parent,
            View view,
            int position,
            long id) {
        DialogParams dialogParams = this.dialogParams;
        DialogInterface.OnClickListener onClickListener = dialogParams.onClickListener;
        onClickListener.onClick(this.holder.dialog, position);
        // The listener always runs before any dismissal, so keepOpen only decides whether the
        // dialog stays up afterwards.
        if (!dialogParams.keepOpen) {
            this.holder.dialog.dismiss();
        }
    }
}

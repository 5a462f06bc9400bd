/*
 * Holds two mutable item settings for a list dialog. Both stay null or false until a caller sets
 * them.
 */
package app.core;

import android.content.DialogInterface;

/**
 * Settings of a list dialog's items: the listener told which item was clicked, and whether the
 * dialog stays open after a click.
 */
public final class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepOpen;
}

/*
 * Mutable slot for a DialogInterface; dialog starts null and must be set before a click reads it.
 */
package app.core;

import android.content.DialogInterface;

/**
 * Holds the dialog a list of choices belongs to, so an item click can report to and dismiss it.
 */
public final class DialogHolder {
    public DialogInterface dialog;
}

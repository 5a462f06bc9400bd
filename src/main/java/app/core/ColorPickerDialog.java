/*
 * Implements ColorStore with a single-choice AlertDialog over fixed presets labelled by RGB hex
 * code; the dialog is built in the callback passed to launcher.recreate, using the activity that
 * callback receives.
 */
package app.core;

import android.app.AlertDialog;

import dralalio.launcher.R;

/**
 * The colour picker the container hands out: a list of preset colours shown on the launcher
 * activity in front, the current colour checked; a tap picks that colour, "Default" picks none.
 */
public final class ColorPickerDialog implements ColorStore {
    /** The preset colours offered, red to purple. */
    private static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1,
            0xFF1E88E5, 0xFF3949AB, 0xFF8E24AA};

    public final ActivityLauncherImpl launcher;

    public ColorPickerDialog(ActivityLauncherImpl launcher) {
        this.launcher = launcher;
    }

    @Override
    public void pick(Integer color, ObjectFunction onPicked, ObjectFunction onCleared) {
        String[] labels = new String[COLORS.length];
        int checked = -1;
        for (int i = 0; i < COLORS.length; i++) {
            // Masking drops alpha, so 0xFFE53935 is labelled "#E53935".
            labels[i] = String.format("#%06X", COLORS[i] & 0xFFFFFF);
            // A colour outside the presets, or null, leaves checked at -1, so no row starts
            // checked.
            if (color != null && color == COLORS[i]) checked = i;
        }
        // A variable never reassigned, which the lambda can capture.
        int current = checked;
        launcher.recreate(activity -> {
            new AlertDialog.Builder(activity)
                    .setSingleChoiceItems(labels, current, (dialog, which) -> {
                        // A tap closes the dialog and reports COLORS[which]; Cancel has no
                        // listener and only closes.
                        dialog.dismiss();
                        onPicked.apply(COLORS[which]);
                    })
                    .setNeutralButton(R.string.option_default, (dialog, which) -> onCleared.apply(null))
                    .setNegativeButton(R.string.button_cancel, null)
                    .show();
            return kotlin.Unit.INSTANCE;
        });
    }
}

/*
 * Forwards a chip's checked-state change to two places. It goes first to the chip's group, through
 * the listener held in L3M1rOALTGa4u, and then to the chip's own listener in dg2XanRdTRyyJHcCJ.
 */
package app.core;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Chip chip2 = this.chip;
        CheckedStateListener checkedStateListener = chip2.L3M1rOALTGa4u;
        if (checkedStateListener != null) {
            CheckGroup group = (CheckGroup) ((GroupCheckedStateListener) checkedStateListener).group;
            // Unchecking passes the group's requireSelection. The group's change notification
            // fires only when check or uncheck returns true.
            if (isChecked ? group.check(chip2) : group.uncheck(chip2, group.requireSelection)) {
                group.dispatchCheckedChanged();
            }
        }
        CompoundButton.OnCheckedChangeListener listener = chip2.dg2XanRdTRyyJHcCJ;
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}

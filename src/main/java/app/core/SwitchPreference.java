/*
 * Keeps a Switch inside the row's preference_widget frame in step with a SharedPreferences
 * boolean. isChecked reads the value and setChecked writes it through the change listener. bind
 * shows the value and wires the switch back to setChecked, and performClick lets a tap on the row
 * toggle it.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import dralalio.launcher.R;

/**
 * A settings item with a switch bound to the boolean stored under its key. A change goes first
 * to the change listener; only when it accepts is the new value stored.
 */
public class SwitchPreference extends PreferenceItem {
    /** The value shown and used while nothing is stored under the key. */
    public boolean checked;
    /**
     * Asked first with the proposed value. A null listener accepts every change.
     */
    public BooleanTransform changeListener;

    public SwitchPreference(String key) {
        super(key);
    }

    public final boolean isChecked() {
        // With no preferences attached, the field alone answers. Otherwise the field is the
        // default, so with checked true and the key unset this reads true.
        return this.preferences != null ? this.preferences.getBoolean(this.key, this.checked) : this.checked;
    }

    /**
     * Stores value unless the change listener refuses it; the row then shows the stored value.
     * Returns whether the value was stored.
     */
    public final boolean setChecked(boolean value) {
        BooleanTransform listener = this.changeListener;
        boolean accepted = listener == null || listener.accept2(value);
        if (accepted) {
            // Needs preferences attached. apply updates the in-memory value at once and writes to
            // disk later, so isChecked sees the new value immediately.
            this.preferences.edit().putBoolean(this.key, value).apply();
        }
        // Called whether the change was accepted or refused.
        notifyChanged();
        return accepted;
    }

    @Override
    public void bind(View row) {
        super.bind(row);
        FrameLayout frame = (FrameLayout) row.findViewById(R.id.preference_widget);
        Switch widget;
        // A recycled row already holds the switch from an earlier bind, and it is reused so the
        // frame never gets a second one.
        if (frame.getChildCount() == 0) {
            widget = new Switch(row.getContext());
            frame.addView(widget);
        } else {
            widget = (Switch) frame.getChildAt(0);
        }
        // The listener is removed while the stored value is shown, so showing it is not taken for
        // a change by the user.
        widget.setOnCheckedChangeListener(null);
        widget.setChecked(isChecked());
        widget.setOnCheckedChangeListener((CompoundButton button, boolean isChecked) -> setChecked(isChecked));
    }

    /**
     * A click on the row flips the switch, after the click listener if one is set.
     */
    @Override
    public boolean performClick(View row) {
        if (super.performClick(row)) {
            return true;
        }
        // Goes through setChecked, so the change listener can still refuse the flip. The click
        // counts as handled either way.
        setChecked(!isChecked());
        return true;
    }
}

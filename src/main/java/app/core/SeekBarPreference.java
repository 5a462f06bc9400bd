/*
 * Seek bar preference that maps the stored int onto a bar counting from zero. It updates the label
 * live while the bar is dragged and writes the value only when the drag ends.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A settings item with a seek bar bound to the int stored under its key, from minimum to maximum.
 * The label shows formatter applied to value / scale (the plain value without a formatter). The
 * value is stored when the user lets go of the bar, then handed to the change handler.
 */
public class SeekBarPreference extends PreferenceItem {
    public int minimum;
    public int maximum = 100;
    public int defaultValue;
    /** Stored units per whole: 100 for a value stored as a percentage. */
    public int scale = 1;
    public ObjectFunction formatter;
    public ResultCallback changeHandler;

    public SeekBarPreference(String key) {
        super(key);
    }

    public final int getValue() {
        // With no preferences attached the default is used; either way the result is clamped, so
        // with 0 to 100 a stored 150 reads as 100.
        int value = this.preferences != null ? this.preferences.getInt(this.key, this.defaultValue) : this.defaultValue;
        return Math.max(this.minimum, Math.min(this.maximum, value));
    }

    public final void setValue(int value) {
        // The value is stored as given, without clamping, and then the handler and notifyChanged
        // follow.
        this.preferences.edit().putInt(this.key, value).apply();
        ResultCallback handler = this.changeHandler;
        if (handler != null) {
            handler.onResult(value);
        }
        notifyChanged();
    }

    public final CharSequence formatValue(int value) {
        ObjectFunction format = this.formatter;
        if (format == null) {
            return String.valueOf(value);
        }
        // Only the formatter path divides by scale: with scale 100, a value of 75 reaches the
        // formatter as 0.75.
        return String.valueOf(format.apply(value / (float) this.scale));
    }

    @Override
    public void bind(View row) {
        super.bind(row);
        FrameLayout frame = (FrameLayout) row.findViewById(R.id.preference_extra);
        // Rows are reused, so the bar layout is inflated only into an empty frame.
        if (frame.getChildCount() == 0) {
            LayoutInflater.from(row.getContext()).inflate(R.layout.preference_seekbar, frame, true);
        }
        SeekBar bar = (SeekBar) frame.findViewById(R.id.preference_seekbar);
        TextView label = (TextView) frame.findViewById(R.id.preference_value);
        int value = getValue();
        // Removing the previous binding's listener first keeps setMax and setProgress from
        // updating its label.
        bar.setOnSeekBarChangeListener(null);
        // The bar always counts from 0, so minimum is subtracted: with 10 to 50 and a value of 30,
        // max is 40 and progress is 20.
        bar.setMax(this.maximum - this.minimum);
        bar.setProgress(value - this.minimum);
        label.setText(formatValue(value));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                label.setText(formatValue(progress + minimum));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only release stores a value, so dragging updates the label but writes once.
                setValue(seekBar.getProgress() + minimum);
            }
        });
    }
}

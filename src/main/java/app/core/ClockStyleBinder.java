/*
 * Builds the sheet content in code. A vertical LinearLayout gets one TextView for each style, in
 * enum order. Each row uses the style's font when it has one and is marked selected when its
 * serialized value equals the current one. A tap saves that value under the clock style key and
 * dismisses the dialog. The finished list is added to the FrameLayout passed as view.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.text.ClockStyle;

/** Fills the clock style sheet with one row per style, drawn in its font; a tap stores the style and closes the sheet. */
public final class ClockStyleBinder implements TwoArgFunction {
    public final int selected;
    public final PreferenceStore3 store;
    public final BottomSheet sheet;

    public ClockStyleBinder(int selected, PreferenceStore3 store, BottomSheet sheet) {
        this.selected = selected;
        this.store = store;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        Context context = ((View) view).getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels: at density 2.0 that is 32 px, and the cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (Object entry : ClockStyle.getEntries()) {
            ClockStyle style = (ClockStyle) entry;
            TextView row = new TextView(context);
            row.setText(style.getClockTypefaceName());
            row.setTextSize(20f);
            row.setPadding(padding, padding, padding, padding);
            // Styles without a font resource keep the TextView's default typeface.
            if (style.getFontResId() != null) {
                // getFont loads the font synchronously on the calling thread.
                row.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, style.getFontResId()));
            }
            // Only rows whose value matches selected show as selected; when nothing matches, no
            // row does.
            row.setSelected(style.getSerialized() == selected);
            row.setOnClickListener(v -> {
                // apply updates the preferences in memory at once, while the disk write may finish
                // later.
                store.preferences.edit().putInt("dralalio.launcher.key.CLOCK_STYLE", style.getSerialized()).apply();
                ((SheetDialog) dialog).dismiss();
            });
            list.addView(row);
        }
        ((FrameLayout) view).addView(list);
        // The sheet content is in place before the unit result returns.
        return UnitResult.INSTANCE;
    }
}

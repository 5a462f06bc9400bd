/*
 * Adds a new TextView to the frame it is given, showing today's date with the weekday, formatted
 * for the device locale; it returns Unit.
 */
package app.core;

import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.TextView;

// Fills the calendar dialog's preview with today's date as the agenda would open it.
public final class AgendaPreviewBinder implements TwoArgFunction {
    public final CalendarSettings settings;
    public final int id;

    public AgendaPreviewBinder(CalendarSettings settings, int id) {
        this.settings = settings;
        this.id = id;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        // Each call adds another TextView, so binding the same frame twice shows the date twice.
        ViewGroup frame = (ViewGroup) view;
        TextView date = new TextView(frame.getContext());
        date.setText(DateUtils.formatDateTime(frame.getContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));
        frame.addView(date);
        return kotlin.Unit.INSTANCE;
    }
}

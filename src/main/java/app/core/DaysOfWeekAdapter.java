/*
 * Supplies one label view per day of the week, starting from a chosen first day and wrapping past
 * the calendar's last day. Both constructors size the list from the calendar's maximum day-of-week
 * value. The no-argument constructor takes the first day from the calendar itself.
 */
package app.core;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Calendar;
import java.util.Locale;

import np.NPFog;

public final class DaysOfWeekAdapter extends BaseAdapter {
    public final Calendar calendar;
    public final int dayCount;
    public final int firstDayOfWeek;

    /**
     * Calendar.NARROW_FORMAT on API 26 and above, otherwise Calendar.SHORT; used for the visible
     * label.
     */
    public static final int labelStyle = Build.VERSION.SDK_INT >= 26 ? 4 : 1;

    public DaysOfWeekAdapter() {
        Calendar calendar = CalendarHelper.newCalendar(null);
        this.calendar = calendar;
        this.dayCount = calendar.getMaximum(7);
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    public DaysOfWeekAdapter(int i) {
        Calendar calendar = CalendarHelper.newCalendar(null);
        this.calendar = calendar;
        this.dayCount = calendar.getMaximum(7);
        this.firstDayOfWeek = i;
    }

    public final int getCount() {
        return this.dayCount;
    }

    public final Object getItem(int i) {
        if (i >= this.dayCount) {
            return null;
        }
        int i2 = this.firstDayOfWeek + i;
        int i3 = this.dayCount;
        // Wraps only once. With firstDayOfWeek 2 and seven days, position 6 gives 8, which becomes
        // 1. The first day must lie between 1 and dayCount for the result to stay in range.
        return Integer.valueOf(i2 > i3 ? i2 - i3 : i2);
    }

    public final long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int i2 = this.firstDayOfWeek + i;
        int i3 = this.dayCount;
        if (i2 > i3) {
            i2 -= i3;
        }
        Calendar calendar2 = this.calendar;
        // The shared calendar is moved to the day before each label is read, so it is mutated on
        // every bind.
        calendar2.set(7, i2);
        textView.setText(calendar2.getDisplayName(7, labelStyle, textView.getResources().getConfiguration().locale));
        // The content description uses the long day name in the default locale, while the visible
        // text uses the configuration locale.
        textView.setContentDescription(String.format(viewGroup.getContext().getString(NPFog.d(2141457534)), calendar2.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }
}

/*
 * Works out rounds from the local calendar on each call. roundStart finds the start of this week,
 * remainingMillis measures the time until one week after it, and hasVoted checks whether votedAt
 * falls at or after that start.
 */
package app.core;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// Voting store: remote config flags and the pages of voting results.
public class RouteStoreImpl implements RouteStore {
    public final AppStore config;
    public final List<Object> pages = new ArrayList<>();

    public RouteStoreImpl(AppStore config) {
        this.config = config;
    }

    public List<Object> getPages() {
        return pages;
    }

    /** When the last vote was cast; 0 for never. */
    public long votedAt;

    // Rounds run one calendar week each.
    private static Calendar roundStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Setting the day can move the date forward past now; stepping back one week keeps the
        // start at or before now.
        if (c.getTimeInMillis() > System.currentTimeMillis()) c.add(Calendar.WEEK_OF_YEAR, -1);
        return c;
    }

    @Override
    public long remainingMillis() {
        Calendar end = roundStart();
        end.add(Calendar.WEEK_OF_YEAR, 1);
        // With weeks starting Monday and now Wednesday 10:00, the end is next Monday 00:00, so the
        // result is 4 days 14 hours.
        return Math.max(0L, end.getTimeInMillis() - System.currentTimeMillis());
    }

    @Override
    public boolean hasVoted() {
        // A votedAt of 0 lies before any round start, so never having voted reads as not voted.
        return votedAt >= roundStart().getTimeInMillis();
    }
}

/*
 * Keeps a calendar view supplied with the events that are running right now. Preference changes,
 * permission results, clock ticks and managed-profile broadcasts lead either to reloadEvents or to
 * scheduleReminder. reloadEvents either raises the calendar permission notice or launches a
 * coroutine on mainScope. scheduleReminder scans eventItemList and stores the running events, with
 * the next time that set changes, in currentEventText. It refreshes the view only when that value
 * differs from the previous one. The class also serves the notice system through isEnabledFor and
 * createTutorial, which handle only the calendar permission notice.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.CalendarContract;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CalendarEventsController implements SurveyCallback, TimeListener, NotificationSettings, SystemEventListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public final CalendarSource calendarSource;
    public final Context context;
    /**
     * Null means no event was running at the last scan; otherwise it holds the running events and,
     * as referenceTime, the next change time.
     */
    public DateRangeText currentEventText;
    public List eventItemList;
    public final EventSource3 landscapeMediaInsertions;
    public final kotlinx.coroutines.CoroutineScope mainScope;
    public final BadgeStore notice;
    public final CalendarObserver observer;
    public final SharedPreferences preferences;
    public final ConfigStore2 requestRouter;
    public final ThemeSettings requirementSatisfied;
    public final TimeFormatter settings;
    /**
     * Ticks past this time reload the whole list instead of rescanning it.
     */
    public long timestampLimitForCurrentEventItemList;
    public final CalendarView view;
    public static final SheetPlaceholder Companion = new SheetPlaceholder();


    public CalendarEventsController(CalendarView view, kotlinx.coroutines.CoroutineScope mainScope, Context context, SharedPreferences preferences, EventSource3 landscapeMediaInsertions, TimeFormatter settings, CalendarSource calendarSource, ConfigStore2 requestRouter, BadgeStore notice, ThemeSettings requirementSatisfied) {
        this.view = view;
        this.mainScope = mainScope;
        this.context = context;
        this.preferences = preferences;
        this.landscapeMediaInsertions = landscapeMediaInsertions;
        this.settings = settings;
        this.calendarSource = calendarSource;
        this.requestRouter = requestRouter;
        this.notice = notice;
        this.requirementSatisfied = requirementSatisfied;
        // Starting from an empty list lets scheduleReminder run before any load and simply find
        // nothing.
        this.eventItemList = ContextHolder.emptyList;
        this.observer = new CalendarObserver(this);

        preferences.registerOnSharedPreferenceChangeListener(this);
        ((PermissionChecker) landscapeMediaInsertions).listeners.addListener(this);
        ((ClockFormatter) settings).listeners.items.add(this);
        ((ThemeSettingsSource) requirementSatisfied).changes.addListener(this);

        try {
            context.getContentResolver().registerContentObserver(CalendarContract.CONTENT_URI, true, observer);
        } catch (SecurityException e) {
            // Calendar permission not granted yet.
        }

        // Every registration above comes before the first load, so no change that happens during
        // the load is missed.
        reloadEvents();
    }

    @Override
    public final void onSubmit(BaseLauncherActivity activity, String permission, boolean isGranted) {
        // Any READ_CALENDAR result gets here, whether granted or not; other permissions are
        // ignored.
        if (!permission.equals("android.permission.READ_CALENDAR")) {
            return;
        }
        NoticeKind type = NoticeKind.GRANT_CALENDAR_PERMISSION;
        requestRouter.request(type, this);

        try {
            context.getContentResolver().registerContentObserver(CalendarContract.CONTENT_URI, true, observer);
        } catch (SecurityException e) {
            // Calendar permission not granted yet.
        }

        reloadEvents();
    }

    public final void reloadEvents() {
        // Without the permission, eventItemList is left as it was and only the notice is
        // requested.
        if (!((PermissionChecker) landscapeMediaInsertions).hasPermission("android.permission.READ_CALENDAR")) {
            NoticeKind type = NoticeKind.GRANT_CALENDAR_PERMISSION;
            requestRouter.request(type, this);
            return;
        }
        CoroutineLauncher3.launch(mainScope, null, new ExpiredRecordsCleanup(this), 3);
    }

    @Override
    public final void onReceive(Intent intent, String action) {
        // The hash code picks a candidate and equals confirms it, so only the three
        // managed-profile actions reload and every other action returns.
        switch (action.hashCode()) {
            case -1238404651:
                if (action.equals("android.intent.action.MANAGED_PROFILE_UNAVAILABLE")) {
                    break;
                } else {
                    return;
                }
            case -1462075554:
                if (action.equals("android.intent.action.MANAGED_PROFILE_UNLOCKED")) {
                    break;
                } else {
                    return;
                }
            case -864107122:
                if (!action.equals("android.intent.action.MANAGED_PROFILE_AVAILABLE")) {
                    return;
                }
                break;
            default:
                return;
        }
        reloadEvents();
    }

    @Override
    public final void onTimeTick(long timestamp) {
        DateRangeText currentText = this.currentEventText;
        if (timestamp > this.timestampLimitForCurrentEventItemList) {
            reloadEvents();
            return;
        }
        // With no running event every tick rescans, so an event that starts shows; otherwise only
        // ticks after referenceTime, the change time from the last scan, rescan.
        if (currentText == null || timestamp > currentText.referenceTime) {
            scheduleReminder(timestamp);
        }
    }

    // Collects the events running at "now" and the next time at which that set changes.
    public final void scheduleReminder(long now) {
        // The old value is kept so the view is refreshed only on a real change.
        DateRangeText oldText = this.currentEventText;
        List eventList = this.eventItemList;
        DateRangeText result = null;
        if (!eventList.isEmpty()) {
            List currentEvents = new ArrayList();
            Iterable iterable = eventList;
            List windows = (List) new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
            for (Object item : iterable) {
                CalendarEvent calendarEvent = (CalendarEvent) item;
                windows.add(new EventWindow(calendarEvent));
            }
            // minStart ends up as the earliest future boundary over all windows: a start, an end
            // or a nextChangeMillis at or after now.
            long minStart = Long.MAX_VALUE;
            Iterator iter = windows.iterator();
            while (true) {
                while (iter.hasNext()) {
                    EventWindow window = (EventWindow) iter.next();
                    long start = window.startMillis;
                    CalendarEvent event = window.event;
                    long end = window.endMillis;
                    // The start is inclusive and the end exclusive, so an event ending exactly at
                    // now is no longer current.
                    if (now < end && start <= now) {
                        currentEvents.add(event);
                    }
                    long candidate = window.startMillis;
                    if (now <= candidate && candidate < minStart) {
                        minStart = candidate;
                    }
                    // An end already past, or one not before the earliest boundary so far, cannot
                    // lower it. Example with now=100: A(50..200, change 150) gives 150, then
                    // B(120..300) lowers it to 120.
                    if (now > end || end >= minStart) {
                        end = minStart;
                    }
                    long changeTime = event.nextChangeMillis;
                    if (now <= changeTime && changeTime < end) {
                        minStart = changeTime;
                    } else {
                        minStart = end;
                    }
                }
                // With nothing running, result stays null, even if future events exist.
                if (currentEvents.isEmpty()) {
                    break;
                }
                result = new DateRangeText(this.context, this.settings, currentEvents, minStart);
                break;
            }
        }
        if (!ObjectUtils.equals(oldText, result)) {
            this.currentEventText = result;
            this.view.refresh();
        }
    }

    @Override
    public final boolean isEnabledFor(NoticeKind type) {
        if (type == NoticeKind.GRANT_CALENDAR_PERMISSION) {
            // The notice is enabled only if the layout state is enabled, the calendar preference
            // is on (off by default) and the permission is still missing.
            if (((LayoutRepository) this.notice).getState().enabled && this.preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && !((PermissionChecker) this.landscapeMediaInsertions).hasPermission("android.permission.READ_CALENDAR")) {
                return true;
            }
            return false;
        }
        // Any other notice kind is rejected, as it also is in createTutorial.
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the calendar filter key triggers a reload; every other key is ignored.
        if (ObjectUtils.equals(key, "dralalio.launcher.key.CALENDAR_ID_FILTER")) {
            reloadEvents();
        }
    }

    @Override
    public final SlotViewItem createTutorial(NoticeKind type, TipRequest request) {
        if (type == NoticeKind.GRANT_CALENDAR_PERMISSION) {
            FeatureA context = (FeatureA) request.feature;
            ActionDispatcher2 action = new ActionDispatcher2(6, this);
            return FeatureA.create(context, request, R.string.dialog_permission_required_calendar_appointments, null, R.string.button_grant_permission, R.drawable.ic_ip_act_event, action, 212);
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
}

/*
 * Shows a fixed-height clock item with a date, a time and agenda lines, and routes taps on it to
 * the alarms app, an agenda action, a settings sheet or a permission request. The constructor only
 * stores its collaborators and picks the span. bind() writes the clock text on every call and
 * keeps state on the view holder (boundItem, compactState, agendaData) so that layout and agenda
 * views are rebuilt only when their inputs change. onClick and onLongClick both branch on the
 * tapped view's id and on whether the agenda host has permission.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Calendar;

public final class ClockAgendaItem extends FixedHeightItem {
    public final boolean showDate;
    public final boolean showTime;
    public final OnboardingState itemInfo;
    public final Context context;
    public final AgendaHost host;
    public final TimeFormatter source;
    public final ScrollbarConfig config;
    public final SecondaryItem callback;
    public final kotlin.Lazy agendaProvider;
    public final ActionRouter actionHandler;
    public final int span;

    public ClockAgendaItem(boolean showDate, boolean showTime, boolean wide, int height, OnboardingState onboardingState, Context context, AgendaHost agendaHost, TimeFormatter timeFormatter, ScrollbarConfig scrollbarConfig, SecondaryItem secondaryItem, kotlin.Lazy agendaProvider, ActionRouter actionRouter) {
        super(height, 412316860417L, 41);
        ItemCompanion.Companion.getClass();
        this.showDate = showDate;
        this.showTime = showTime;
        this.itemInfo = onboardingState;
        this.context = context;
        this.host = agendaHost;
        this.source = timeFormatter;
        this.config = scrollbarConfig;
        this.callback = secondaryItem;
        this.agendaProvider = agendaProvider;
        this.actionHandler = actionRouter;
        // Span is 5 for a wide item and 3 otherwise, and isSameItem compares it along with
        // showDate and showTime.
        this.span = wide ? 5 : 3;
    }

    @Override
    public final int getSpan() {
        return this.span;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final boolean isSameItem(ActionView other) {
        // Callers must pass only ClockAgendaItem instances, since any other ActionView type throws
        // IllegalArgumentException instead of returning false.
        if (other instanceof ClockAgendaItem) {
            return super.isSameItem(other) && this.showDate == ((ClockAgendaItem) other).showDate && this.showTime == ((ClockAgendaItem) other).showTime && this.span == ((ClockAgendaItem) other).span;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final boolean onLongClick(CoroutineScopeHolder coroutineScopeHolder, ItemRecord itemRecord, View view) {
        // The view id picks one of three branches below, and every branch returns true, so a long
        // press is always consumed.
        boolean onAgenda = view.getId() == R.id.agenda_container;
        // With the live clock on, a long press on the agenda raises the weather store's refresh
        // counter and asks the store's own host to refresh, and when there is no store nothing
        // else happens.
        if (onAgenda && ((ListenerSource) this.config).liveClock) {
            AgendaHost agendaHost = this.host;
            WeatherStore weatherStore = agendaHost.weatherStore;
            if (weatherStore != null) {
                weatherStore.refreshCount++;
                AgendaHost storeHost = weatherStore.agendaHost;
                if (storeHost != null) {
                    storeHost.refresh();
                }
            }
            return true;
        } else if (!onAgenda || this.host.hasPermission) {
            PrefsHost actionResult = this.actionHandler.resolve(this.itemInfo);
            PrefsScreenBuilder prefsBuilder = new PrefsScreenBuilder(false, actionResult);
            DialogPopup.showSheet((AppRepository) actionResult.dispatcher, prefsBuilder);
            return true;
        } else {
            // Without permission, a long press on the agenda only asks for it.
            this.host.requestPermission();
            return true;
        }
    }

    @Override
    public final void onClick(CoroutineScopeHolder coroutineScopeHolder, ItemRecord itemRecord, View view) {
        int id = view.getId();
        Context context = this.context;
        // Only the clock and agenda views react, and taps on any other id are ignored.
        if (id != R.id.agenda_container) {
            if (id != R.id.clock) {
                return;
            }
            Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
            // The handling package is looked up only to check whether it needs the direct launch
            // below. A null result leaves the alarms intent unchanged.
            ComponentName resolveActivity = intent.resolveActivity(context.getPackageManager());
            String packageName = resolveActivity != null ? resolveActivity.getPackageName() : null;
            // Samsung's clock app does not handle SHOW_ALARMS properly, so launch it directly
            if (packageName != null && packageName.hashCode() == 138102030 && packageName.equals("com.sec.android.app.clockpackage")) {
                intent = new Intent("android.intent.action.MAIN");
                intent.setClassName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage");
                intent.addCategory("android.intent.category.LAUNCHER");
            }
            // The tapped view is passed along here, while the agenda launch below passes null.
            IntentLauncher.launch(intent, context, view);
        } else if (this.host.hasPermission) {
            // Once permission is held the agenda tap launches the agenda action, and otherwise it
            // only requests permission, like the long press.
            IntentLauncher.launch(IntentFactory.create(AgendaAction.Companion), context, null);
        } else {
            this.host.requestPermission();
        }
    }

    @Override
    public final void bind(ItemRecord itemRecord) {
        super.bind(itemRecord);
        ClockViewHolder viewHolder = (ClockViewHolder) itemRecord;
        // With the live clock on, both text views are formatted from the current time; otherwise
        // the time view shows the formatter's prepared text and the date view its stored calendar.
        if (((ListenerSource) this.config).liveClock) {
            // Both texts come from one Calendar read once, so the date and time shown always
            // agree.
            Calendar now = (Calendar) ((ListenerSource) this.config).nowProvider.getValue();
            TextView dateView = viewHolder.dateView;
            ClockFormatter clockSource = (ClockFormatter) this.source;
            dateView.setText(DateFormat.format(clockSource.datePattern, now));
            TextView timeView = viewHolder.timeView;
            timeView.setText(DateFormat.format(clockSource.shortTimePattern, now));
        } else {
            TextView dateView = viewHolder.dateView;
            ClockFormatter clockSource = (ClockFormatter) this.source;
            // Only the time view takes the prepared text as it stands, and the date is still
            // formatted from the formatter's stored calendar.
            viewHolder.timeView.setText(clockSource.text);
            TextView timeView = viewHolder.timeView;
            Calendar calendar = clockSource.calendar;
            String datePattern = clockSource.datePattern;
            dateView.setText(DateFormat.format(datePattern, calendar));
        }
        Context context = viewHolder.context;
        // The text above is refreshed on every bind, but visibility, padding and size are applied
        // only when the holder was last bound to another instance, so rebinding the same item
        // skips this work.
        if (viewHolder.boundItem != this) {
            viewHolder.dateView.setVisibility(this.showDate ? 0 : 8);
            viewHolder.timeView.setVisibility(this.showTime ? 0 : 8);
            // An item whose height is at or below the tiny-clock dimension counts as compact.
            boolean compact = this.height <= DialogMessageFactory.getDimenPx(context, R.dimen.favorites_top_padding_use_tiny_clock_max_height);
            Boolean compactState = compact;
            // Boolean.equals(null) is false, so a holder with no stored state always applies
            // padding and size on its first pass.
            if (!compactState.equals(viewHolder.compactState)) {
                viewHolder.compactState = compactState;
                int padding = DialogMessageFactory.getDimenPx(context, compact ? R.dimen.material8 : R.dimen.smallMargin);
                viewHolder.timeView.setPadding(padding, viewHolder.timeView.getPaddingTop(), padding, viewHolder.timeView.getPaddingBottom());
                int textSizeRes = compact ? R.dimen.primary_text_size : R.dimen.large_clock_text_size;
                FontManager fontSettingsStore = (FontManager) ((kotlin.Lazy) viewHolder.fontLazy).getValue();
                FontSet fontSettings = fontSettingsStore.fontSet;
                float scale = fontSettings.clock.scale;
                // the compact clock is never drawn smaller than its base size
                if (compact && scale < 1.0f) {
                    scale = 1.0f;
                }
                // Unit 0 means pixels. For example, if the large clock dimension resolves to 40 px
                // and the font scale is 0.8, the size is 32 px. A compact clock with the same
                // scale is clamped to 1.0 and keeps its base size.
                viewHolder.timeView.setTextSize(0, DialogMessageFactory.getDimenFloat(context, textSizeRes) * scale);
            }
            viewHolder.bindItem(this);
            viewHolder.boundItem = this;
        }
        // The host's agenda data is dereferenced directly, so it must not be null at bind time.
        AgendaData agendaData = this.host.agendaData;
        AgendaData previousData = viewHolder.agendaData;
        DateRangeText previousRange = previousData != null ? previousData.dateRange : null;
        long currentTimeMillis = System.currentTimeMillis();
        DateRangeText dateRange = agendaData.dateRange;
        boolean sameRange = ObjectUtils.isEqual(previousRange, dateRange);
        TextView formattedView = viewHolder.formattedView;
        TextView rangeView = viewHolder.rangeView;
        // The range and formatted views are rewritten when the range differs from the one last
        // bound, or when the same range's end time has already passed. Example: if the range is
        // unchanged and its end is 1000 ms while now is 2000 ms, the text is formatted again for
        // the current time.
        if (!sameRange || (dateRange != null && currentTimeMillis > dateRange.range.end)) {
            String label = dateRange != null ? dateRange.range.label : null;
            boolean labelEmpty = label == null || label.length() == 0;
            // Empty or missing text hides its view (8) instead of showing a blank line.
            rangeView.setVisibility(labelEmpty ? 8 : 0);
            if (!labelEmpty) {
                rangeView.setText(label);
            }
            String format = dateRange != null ? dateRange.formatAt(currentTimeMillis) : null;
            boolean formatEmpty = format == null || format.length() == 0;
            formattedView.setVisibility(formatEmpty ? 8 : 0);
            if (!formatEmpty) {
                formattedView.setText(format);
            }
        }
        // The transition and event views are each compared with the previous data on their own, so
        // a part that did not change keeps its existing spans.
        if (!ObjectUtils.isEqual(viewHolder.agendaData, agendaData)) {
            AgendaData oldData = viewHolder.agendaData;
            TransitionPoint oldTransition = oldData != null ? oldData.transition : null;
            TransitionPoint transition = agendaData.transition;
            if (!ObjectUtils.isEqual(oldTransition, transition)) {
                TextView transitionView = viewHolder.transitionView;
                if (transition != null) {
                    SpannableStringBuilder transitionText = new SpannableStringBuilder();
                    Drawable icon = transition.getIcon(context);
                    CachedDrawable cachedDrawable = null;
                    if (icon != null) {
                        CachedDrawable.Companion.getClass();
                        // The icon is wrapped at 0.7 scale with a shadow color resolved from the
                        // theme attribute.
                        cachedDrawable = CachedDrawableCompanion.create(icon, context, 0.7f, ColorResolver.resolveColor(context, R.attr.shadowColorOnWallpaper, null, 6));
                    }
                    if (cachedDrawable != null) {
                        // The icon span comes before the label, so it appears at the start of the
                        // text.
                        SpanHelper.append(transitionText, new DrawableSpan(cachedDrawable, 2.1f, false));
                    }
                    transitionText.append((CharSequence) transition.label);
                    transitionView.setText(transitionText);
                }
                transitionView.setVisibility(transition != null ? 0 : 8);
            }
            AgendaData lastData = viewHolder.agendaData;
            EventInfo oldEvent = lastData != null ? lastData.event : null;
            EventInfo event = agendaData.event;
            if (!ObjectUtils.isEqual(oldEvent, event)) {
                TextView eventView = viewHolder.eventView;
                if (event != null) {
                    SpannableStringBuilder eventText = new SpannableStringBuilder();
                    if (event.highlighted) {
                        // Highlighted events get the holder's highlight drawable as a leading
                        // span.
                        SpanHelper.append(eventText, new DrawableSpan(viewHolder.highlightDrawable, 1.8f, true));
                    }
                    eventText.append((CharSequence) event.title);
                    eventView.setText(eventText);
                }
                eventView.setVisibility(event != null ? 0 : 8);
            }
            // The new data is stored only after the comparisons above, because they read the old
            // value from the holder.
            viewHolder.agendaData = agendaData;
            viewHolder.bindItem(this);
            ContextProvider contextProvider = (ContextProvider) this.agendaProvider.getValue();
            // This reads the views' current visibility, which may come from an earlier bind if the
            // range check above skipped rewriting them.
            boolean hasEvent = (rangeView.getVisibility() == 0) || formattedView.getVisibility() == 0;
            ContextProvider hostContext3 = contextProvider;
            // The broadcast is sent only when calendar or event access has been granted.
            if (!hostContext3.calendarAccess.granted && !hostContext3.eventAccess.granted) {
                return;
            }
            // publish whether an event is shown as a Kustom variable
            Intent intent = new Intent("org.kustom.action.SEND_VAR");
            // The extras carry the sender name, the variable name and a boolean value, and the
            // broadcast goes out through the provider's context.
            intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
            intent.putExtra("org.kustom.action.VAR_NAME", "calendar-event");
            intent.putExtra("org.kustom.action.VAR_VALUE", hasEvent);
            hostContext3.context.sendBroadcast(intent);
        }
    }

    @Override
    public final String toString() {
        // Returns a fixed string whatever the item's state.
        return "Aaghsi()";
    }
}

/*
 * Binds the clock row. The constructor finds the time, date and agenda views by id and loads a
 * small circle drawable. It also attaches a listener that starts the clock participants when the
 * row enters a window and stops them when it leaves. The font manager is fetched from Koin only on
 * first use, and bindItem routes the clicks of the clock and agenda to an item.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import org.koin.core.context.GlobalContext;

import dralalio.launcher.R;

/** The clock row's tile: time and date lines, the agenda lines under them, and what it shows now. */
public class ClockViewHolder extends ItemRecord {
    public final Context context;
    public final TextView timeView;
    public final TextView dateView;
    public final View agendaView;
    public final TextView rangeView;
    public final TextView formattedView;
    public final TextView transitionView;
    public final TextView eventView;
    public final Drawable highlightDrawable;
    /**
     * Lazy, so the Koin lookup happens on first access, not when the holder is built.
     */
    public final kotlin.Lazy fontLazy = kotlin.LazyKt.lazy(() -> GlobalContext.INSTANCE.get().get(TypeKeys.of(FontManager.class), null, null));
    public ActionView boundItem;
    public Boolean compactState;
    public AgendaData agendaData;

    public ClockViewHolder(HostContext2 host, View view) {
        super(host, view, false);
        this.context = view.getContext();
        this.timeView = view.findViewById(R.id.clock);
        this.dateView = view.findViewById(R.id.clock_date);
        this.agendaView = view.findViewById(R.id.agenda_container);
        this.rangeView = view.findViewById(R.id.agenda_title);
        this.formattedView = view.findViewById(R.id.agenda_time);
        this.transitionView = view.findViewById(R.id.agenda_weather);
        this.eventView = view.findViewById(R.id.agenda_event);
        this.highlightDrawable = this.context.getDrawable(R.drawable.ic_circle_small);
        // The time follows the clock while the row is on screen.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // Posting delays the start until after the current frame's work, while the stop on
            // detach runs at once.
            public void onViewAttachedToWindow(View v) { v.post(() -> postToClock(true)); }
            public void onViewDetachedFromWindow(View v) { postToClock(false); }
        });
    }

    private static void postToClock(boolean start) {
        // Resolved from Koin on every call; Koin's get throws when no such instance is defined.
        InsetsMarkerImpl clockOwner = GlobalContext.INSTANCE.get().get(TypeKeys.of(InsetsMarkerImpl.class), null, null);
        clockOwner.observers.post(participant -> {
            // Every participant gets the same call, start or stop, as chosen by the flag.
            if (start) ((LifecycleParticipant) participant).start(); else ((LifecycleParticipant) participant).stop();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The clock and the agenda pass their clicks and long presses to item. */
    public final void bindItem(ActionView item) {
        // Both views get the same handlers, so a press on either goes to the item along with this
        // holder; each new bind replaces the earlier listeners.
        for (View view : new View[]{timeView, agendaView}) {
            view.setOnClickListener(v -> item.onClick(null, this, v));
            // The listener returns whatever the item's onLongClick answers, and that answer
            // decides whether the press is consumed.
            view.setOnLongClickListener(v -> item.onLongClick(null, this, v));
        }
    }
}

/*
 * The setting is written before the host refreshes, so a refresh that reads it sees true. The
 * dialog, view and continuation are ignored, and the action never suspends: it returns Unit at
 * once.
 */
package app.core;

// Okay on the calendar dialog: turns on opening the agenda and refreshes the host.
public final class AgendaConfirmAction implements SuspendFunction {
    public final CalendarSettings settings;
    public final CalendarHost host;

    public AgendaConfirmAction(CalendarSettings settings, CalendarHost host, kotlin.coroutines.Continuation<?> continuation) {
        this.settings = settings;
        this.host = host;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        settings.setAgendaLaunchEnabled(true);
        host.refresh();
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Posts one fixed event to an event bus when run, reaching the bus through host.payload, cast to
 * SurfaceCallbackAdapter, then its ServiceHub and that hub's bus. The code field alone picks the
 * event id and argument object sent to dispatcher.getTarget(). Several constructors hard-wire the
 * code and ignore their other parameters, and the rest take the code directly.
 */
package app.core;

public final class HostTaskRunnable implements Runnable {
    public final int code;
    public final ActivityHolder3 host;

    /**
     * Code 9 falls into the default branch and sends event 1011.
     */
    public HostTaskRunnable(ActivityHolder3 host, int value, long time, long delay) {
        code = 9;
        this.host = host;
    }

    /**
     * Code 8 sends event 1010 with an EventExtras argument.
     */
    public HostTaskRunnable(ActivityHolder3 host, long time) {
        code = 8;
        this.host = host;
    }

    /**
     * Code 5 sends event 1009.
     */
    public HostTaskRunnable(ActivityHolder3 host, ItemInfo item, ItemSorter sku) {
        code = 5;
        this.host = host;
    }

    /**
     * Codes 0 to 8 each select their own event, and any other code takes the default branch.
     */
    public HostTaskRunnable(ActivityHolder3 host, Object arg, int code) {
        this.code = code;
        this.host = host;
    }

    // Audio events: the dispatcher's handler and listener make up the host.
    public HostTaskRunnable(HelpOwner dispatcher, Object arg, int code) {
        this(new ActivityHolder3(dispatcher.handler, 0, dispatcher.listener), arg, code);
    }

    /**
     * Code 6 sends event 1008 with an EventExtras argument.
     */
    public HostTaskRunnable(ActivityHolder3 host, String name, long time, long delay) {
        code = 6;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityHolder3 host = this.host;
        int code = this.code;
        // Forces a NullPointerException right away if host is null, before any payload access.
        host.getClass();
        // Every branch sends exactly one event and returns. Each branch pairs its id with a fixed
        // argument, for example code 0 sends 1007 with EventArgs(27).
        switch (code) {
            case 0: {
                int eventCode = EventCodes.BASE;
                ServiceHub hub = ((SurfaceCallbackAdapter) host.payload).host;
                // Explicit null check of hub; the other branches fail only when they read
                // hub.bus.
                hub.getClass();
                EventSink dispatcher = hub.bus;
                dispatcher.send(dispatcher.getTarget(), 1007, new EventArgs(27));
                return;
            }
            case 1: {
                int eventCode = EventCodes.BASE;
                EventSink dispatcher = ((SurfaceCallbackAdapter) host.payload).host.bus;
                dispatcher.send(dispatcher.getTarget(), 1031, new EventArgs(24));
                return;
            }
            case 2: {
                int eventCode = EventCodes.BASE;
                EventSink dispatcher = ((SurfaceCallbackAdapter) host.payload).host.bus;
                dispatcher.send(dispatcher.getTarget(), 1032, new EventArgs(26));
                return;
            }
            case 3: {
                int eventCode = EventCodes.BASE;
                EventSink dispatcher = ((SurfaceCallbackAdapter) host.payload).host.bus;
                dispatcher.send(dispatcher.getTarget(), 1029, new EventArgs(13));
                return;
            }
            case 4: {
                int eventCode = EventCodes.BASE;
                EventSink dispatcher = ((SurfaceCallbackAdapter) host.payload).host.bus;
                dispatcher.send(dispatcher.getTarget(), 1014, new EventArgs(15));
                return;
            }
            case 5: {
                int eventCode = EventCodes.BASE;
                ServiceHub hub = ((SurfaceCallbackAdapter) host.payload).host;
                hub.getClass();
                EventSink dispatcher = hub.bus;
                dispatcher.send(dispatcher.getTarget(), 1009, new EventArgs(10));
                return;
            }
            case 6: {
                int eventCode = EventCodes.BASE;
                EventSink dispatcher = ((SurfaceCallbackAdapter) host.payload).host.bus;
                // Cases 6 and 8 pass EventExtras, while every other case passes EventArgs.
                dispatcher.send(dispatcher.getTarget(), 1008, new EventExtras(26));
                return;
            }
            case 7: {
                int eventCode = EventCodes.BASE;
                EventSink dispatcher = ((SurfaceCallbackAdapter) host.payload).host.bus;
                dispatcher.send(dispatcher.getTarget(), 1012, new EventArgs(29));
                return;
            }
            case 8: {
                int eventCode = EventCodes.BASE;
                EventSink dispatcher = ((SurfaceCallbackAdapter) host.payload).host.bus;
                dispatcher.send(dispatcher.getTarget(), 1010, new EventExtras(24));
                return;
            }
            // Handles code 9 and any code outside 0 to 8, sending 1011 with EventArgs(19).
            default: {
                int eventCode = EventCodes.BASE;
                EventSink dispatcher = ((SurfaceCallbackAdapter) host.payload).host.bus;
                dispatcher.send(dispatcher.getTarget(), 1011, new EventArgs(19));
                return;
            }
        }
    }
}

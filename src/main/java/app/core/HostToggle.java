/*
 * Sheet item click that dispatches this object itself, so the dispatcher can read compact and mode
 * from it.
 */
package app.core;

// Item click of the clock and home-widget sheets (0 move clock, 1 clock, 2 add widget, 3 move widget): hands itself to the host's dispatcher.
public final class HostToggle implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final PrefsHost host;
    public final boolean compact;
    public final int mode;

    public HostToggle(PrefsHost host, boolean compact, int mode) {
        this.host = host;
        this.compact = compact;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object sheet, Object item, Object continuation) {
        // Arguments are ignored. Without an ObjectFunction dispatcher, the click does nothing and
        // still returns Unit.
        if (host.dispatcher instanceof ObjectFunction) ((ObjectFunction) host.dispatcher).apply(this);
        return kotlin.Unit.INSTANCE;
    }
}

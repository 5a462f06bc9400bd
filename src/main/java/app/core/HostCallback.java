/*
 * One class serves as both a two-argument and a three-argument callback. Each ignores its
 * arguments and sends kind to the host's dispatcher.
 */
package app.core;

// Switch-lambda of the home-widget settings: a dialog content callback (kind 4) or an item click; each forwards its kind to the host's dispatcher.
public final class HostCallback implements kotlin.jvm.functions.Function2<Object, Object, Object>, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final PrefsHost host;
    public final int kind;

    public HostCallback(PrefsHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view, Object dialog) {
        return dispatch();
    }

    @Override
    public Object invoke(Object sheet, Object item, Object continuation) {
        return dispatch();
    }

    private Object dispatch() {
        // A dispatcher that is null or not an ObjectFunction makes the call a no-op that still
        // returns Unit.
        if (host.dispatcher instanceof ObjectFunction) ((ObjectFunction) host.dispatcher).apply(kind);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Continuation frame for a dispatcher suspend call. When resumed, it stores the result, sets the
 * top bit (0x80000000) of bitFlags, and calls dispatch again with itself, so the re-entered call
 * can read both the value and the flag.
 */
package app.core;

import dralalio.launcher.util.exception.PvException;

public final class PendingValue extends Continuation {

    public final PendingDispatcher dispatcher;
    public PendingHost host;
    public int bitFlags;
    public Object value;

    public PendingValue(PendingDispatcher dispatcher, Continuation previous) {
        super(previous);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value)
            throws PvException {
        this.value = value;
        bitFlags |= 0x80000000;
        return dispatcher.dispatch(null, this);
    }
}

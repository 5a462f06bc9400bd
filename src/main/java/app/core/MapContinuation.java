/*
 * Suspension state for DatabaseHolder.load, keeping the map and last result so load can resume
 * where stateBits says.
 */
package app.core;

import java.util.Map;

public final class MapContinuation extends Continuation {
    public int stateBits;
    public Object value;
    public final DatabaseHolder owner;
    public Map map;
    public Object result;

    public MapContinuation(final DatabaseHolder databaseHolder, final Continuation continuation) {
        super(continuation);
        this.owner = databaseHolder;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit flags resumption before load is re-entered with this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}

/*
 * Resumption object for IconPackSource.loadEntries. invokeSuspend stores the resumed value, ORs
 * Integer.MIN_VALUE into flags and calls loadEntries again with a null first argument and itself;
 * map, iterator, key and owner are not set here.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class SuspendContinuation10 extends Continuation {
    public Map map;
    public final IconPackSource host;
    public int flags;
    public Object key;
    public Object value;
    public AbstractIconItem owner;
    public Iterator iterator;

    public SuspendContinuation10(IconPackSource iconPackSource, Continuation continuation) {
        super(continuation);
        this.host = iconPackSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.flags |= Integer.MIN_VALUE;
        return this.host.loadEntries(null, this);
    }
}

/*
 * Wraps one of three kotlinx flows, chosen at construction, and forwards collect to it, so
 * collecting behaves exactly as the wrapped flow does.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A cold flow that runs its source anew for each collector. The source is a suspend block
 * emitting into the collector, or (kind 1) the items of an iterable one by one, or (kind 0, and
 * the one-list form) a single value such as an empty result list.
 */
public final class FallbackPreference implements Flow {
    public final Flow source;

    public FallbackPreference(Function2 block) {
        this.source = FlowKt.flow(block);
    }

    /**
     * The list is passed as kind 0, so it is emitted once as a whole. For example, [a, b] gives a
     * single item, which is the list itself.
     */
    public FallbackPreference(List value) {
        this(0, value);
    }

    /**
     * Only kind 1 emits a value's items one by one. For example, kind 1 with [a, b] emits a and
     * then b, and the value must be an Iterable or the cast fails. Any other kind emits the value
     * once.
     */
    public FallbackPreference(int kind, Object value) {
        this.source = kind == 1 ? FlowKt.asFlow((Iterable) value) : FlowKt.flowOf(value);
    }

    @Override
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation completion) {
        return this.source.collect(collector, completion);
    }

    /** Same as collect. */
    public Object execute(FlowCollector collector, kotlin.coroutines.Continuation completion) {
        return collect(collector, completion);
    }
}

package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Callback of a usage-stats query; kind 0 adds every reported entry to the target list.
 */
public final class UsageCollector implements Function1 {
    public final List target;
    public final int kind;

    public UsageCollector(List target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        this.target.add(entry);
        return UnitResult.INSTANCE;
    }
}

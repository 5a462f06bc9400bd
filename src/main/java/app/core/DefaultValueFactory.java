/*
 * Lazy initializer chosen by kind; each invoke builds a fresh object, so each lazy holder gets its
 * own flow.
 */
package app.core;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Initializer of lazy values that start from a default; kind 0 gives a state flow holding an
 * empty list.
 */
public final class DefaultValueFactory implements Function0<Object> {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return StateFlowKt.MutableStateFlow(Collections.emptyList());
        }
        // Any kind other than 0 fails at first use, not when the factory is made.
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
}

/*
 * Supplies a new SharedHolder on every invoke. A caller that wants one shared object must keep the
 * first result.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Creates the shared holder on first use.
 */
public final class SharedHolderFactory implements Function0<SharedHolder> {
    @Override
    public SharedHolder invoke() {
        return new SharedHolder();
    }
}

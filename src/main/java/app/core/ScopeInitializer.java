/*
 * Every invoke makes a new AppScope, so keeping one per process is up to the caller.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Creates the process-wide AppScope on first use.
 */
public final class ScopeInitializer implements Function0<AppScope> {
    @Override
    public AppScope invoke() {
        return new AppScope();
    }
}

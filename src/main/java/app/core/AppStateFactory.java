/*
 * Each invoke returns a new AppState and does no caching of its own.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of {@link LazyInstance}'s lazy value: makes the {@link AppState}.
 */
public final class AppStateFactory implements Function0<AppState> {
    @Override
    public AppState invoke() {
        return new AppState();
    }
}

/*
 * Process-wide flag that starts false; AtomicBoolean lets threads set and read it atomically.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once the feature flags were loaded; reading it first makes the loading run. */
public final class FlagInitializer {
    public static final AtomicBoolean holder = new AtomicBoolean(false);

    private FlagInitializer() {
    }
}

/*
 * A process-wide static flag; volatile so a write on one thread reaches readers on other threads.
 */
package app.core;

/**
 * Whether the search integration is enabled, as last written by the integration settings screen.
 */
public final class IntegrationState {
    public static volatile boolean enabled;

    private IntegrationState() {
    }
}

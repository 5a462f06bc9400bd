/*
 * service is volatile, so a service set on one thread is seen by readers on others.
 */
package app.core;

/**
 * Client of the measurement service: holds the service once it is bound and runs remote tasks
 * against it.
 */
public final class AnalyticsClient {
    public volatile AnalyticsService service;
}

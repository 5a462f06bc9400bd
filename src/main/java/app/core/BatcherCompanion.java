package app.core;

/** Companion of NotificationBatcher. */
public final class BatcherCompanion {
}

package app.core;

/**
 * Qualifies the primary (background) executor.
 */
public @interface PrimaryExecutorQualifier {
}

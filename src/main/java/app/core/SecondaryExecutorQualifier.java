package app.core;

/**
 * Qualifies the secondary (lightweight) executor.
 */
public @interface SecondaryExecutorQualifier {
}

package dralalio.launcher.usage.stats;

/**
 * Thrown when the usage-stats query cannot attribute usage to the requested apps; callers turn it
 * into a failed result instead of letting it escape.
 */
public class UnknownAppUseException extends RuntimeException {
}

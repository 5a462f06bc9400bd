package app.core;

/**
 * The process-wide shared holder object handed out by SharedHolderProvider.
 */
public final class SharedHolder {
}

package app.core;

/**
 * The icon size settings as items, icon providers and notification rows are handed them through
 * DI; {@link IconCache} implements it.
 */
public interface GestureHelper {
}

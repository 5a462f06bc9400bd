package app.core;

/**
 * The default-launcher service as the container hands it out (DefaultLauncherManager);
 * callers cast it back to the manager to open the store page or the download page.
 */
public interface EventHandler {
}

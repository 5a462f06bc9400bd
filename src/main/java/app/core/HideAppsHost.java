/*
 * Callback contract with one method, called when the offer to hide apps is declined.
 */
package app.core;

/** Screen that offers to hide apps and hears when the offer is turned down. */
public interface HideAppsHost {
    void onHideAppsCancelled();
}

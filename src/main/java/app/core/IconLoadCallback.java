/*
 * Success carries an IconResult; failure carries no detail.
 */
package app.core;

// Told when an icon image loaded or failed.
public interface IconLoadCallback {
    void onIconLoaded(IconResult result);

    void onIconFailed();
}

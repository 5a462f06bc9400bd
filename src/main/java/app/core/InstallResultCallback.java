/*
 * Single-method callback taking an int code and a serializable detail.
 */
package app.core;

import java.io.Serializable;

// Told the result code of a profile install, with its error detail.
public interface InstallResultCallback {
    void onInstallResult(int code, Serializable detail);
}

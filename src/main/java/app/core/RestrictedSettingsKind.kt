/*
 * Puts an explanation in front of a settings screen when the app was not installed from a store.
 */
package app.core

import android.content.Context
import android.content.pm.PackageInstaller
import android.os.Build

// Settings screens that Android may restrict for apps not installed from a store.
enum class RestrictedSettingsKind {
    KIND_SEVEN;

    // True when the screen can be opened; otherwise explains restricted settings first.
    suspend fun checkRestrictedSettings(context: Context, repository: AppRepository, store: AppStore): Boolean {
        // Restricted settings and packageSource exist from API 33, so older devices skip the
        // check.
        if (Build.VERSION.SDK_INT < 33) return true
        val source = try {
            context.packageManager.getInstallSourceInfo(context.packageName).packageSource
        } catch (e: Exception) {
            // A failed lookup counts as unspecified, so the dialog is shown.
            PackageInstaller.PACKAGE_SOURCE_UNSPECIFIED
        }
        if (source == PackageInstaller.PACKAGE_SOURCE_STORE) return true
        DialogPopup.awaitDialog(repository, DialogActionHandler2(24))
        // The result is true on every path; the dialog only delays it.
        return true
    }
}

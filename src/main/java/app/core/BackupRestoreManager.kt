/*
 * Runs the backup menu flow: a menu dialog leads to export, import or help, and each branch awaits
 * dialog results and may loop back into the others by calling them again. Import resolves the
 * picked document's display name through the content resolver, checks the extension, asks for
 * confirmation when needed, restores through backupManager and ends the process on success. Export
 * writes a stream from backupManager into a Downloads file, keeps a progress dialog up for a
 * minimum time, then offers share, validate or open-downloads choices. Most dialog calls assume
 * appMessageController is a DialogControllerImpl.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import dralalio.launcher.backup.BackupException
import dralalio.launcher.util.FileSaver.FileSaveException
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import np.NPFog

public class BackupRestoreManager(
  private val eventHandler: EventHandler,
  private val appMessageController: DialogController,
  private val backupManager: BackupManager,
  private val context: Context,
  private val uriResponseHandler: ActivityLauncher,
  private val errorReporter: ErrorReporter,
  private val itemStore: ItemStore,
  private val editPosterModalBinder: EditPosterModalBinder,
  private val exportActionHandler: ExportActionHandler,
  private val permissionRequestHandler: PermissionRequester,
) : BackupTarget {
  // The event handler is the default launcher manager, which opens the download page.
  @JvmField val permissionChecker: EventHandler = eventHandler
  /**
   * Restores from a document URI; isManualImport adds a confirmation step, which pickBackupFile
   * skips by passing false.
   */
  public suspend fun importBackup(backupFileUri: Uri, isManualImport: Boolean) {
    // The display name, not the URI path, decides whether the file is accepted; null means no row
    // or no name.
    val backupPath: String? = queryFileInfo(context, backupFileUri)?.first

    if (backupPath == null) {
      appMessageController.showAndAwait(SimpleDialog(21))
    } else if (backupPath.endsWith(".nlb")) {
      if (isManualImport) {
        val confirmation = (appMessageController as DialogControllerImpl).showForResult(DialogAction(
            backupPath, 1))
        if (confirmation.button != DialogButton.POSITIVE) {
          return
        }
      }

      try {
        backupManager.restore(backupFileUri)
        appMessageController.showAndAwait(SimpleDialog(22))
        // Ends the process once the user has dismissed the success dialog, so nothing after this
        // call runs on success.
        exitProcess(0)
      } catch (exc: java.io.IOException) {
        appMessageController.showAndAwait(DialogAction(
            context.getString(NPFog.d(2141458221)), 3))
      } catch (exc: java.security.GeneralSecurityException) {
        appMessageController.showAndAwait(DialogAction(
            context.getString(NPFog.d(2141458221)), 3))
      } catch (exc: BackupException) {
        val errorMessage: String = context.getString(NPFog.d(2141458221))
        // Kinds 0 to 2 map to themselves and anything else to 3; for example errorKind 5 gives 3,
        // which goes to the error reporter instead of a dialog.
        when (backupErrorIndex(exc.errorKind)) {
          0 -> appMessageController.showAndAwait(DialogAction(
              errorMessage, 2))
          1 -> appMessageController.showAndAwait(BackupDialog(
              errorMessage, 9, this))
          2 -> appMessageController.showAndAwait(DialogAction(
              errorMessage, 3))
          3 -> (errorReporter as ErrorReporterImpl).showError(exc,
              errorMessage)
          else -> throw NoWhenBranchMatchedException()
        }
      }
    } else {
      appMessageController.showAndAwait(DialogAction(
          backupPath, 0))
    }
  }

  /**
   * Before scoped storage the public Downloads folder needs the legacy write permission, so export
   * stops quietly if it is refused.
   */
  public suspend fun exportBackup() {
    if (!SdkVersions.hasScopedStorage) {
      val granted: Boolean = (permissionRequestHandler as PermissionRequesterImpl).request(
          "android.permission.WRITE_EXTERNAL_STORAGE")
      if (!granted) {
        return
      }
    }

    val progressDialog = appMessageController.show(SimpleDialog(19))
    val before: Long = System.currentTimeMillis()
    try {
      val targetPath: String = backupManager.createBackupFileName()
      // saveFile wraps an IOException in FileSaveException, so write failures reach the catch
      // below.
      val exportedFile: File = saveFile(context, targetPath, BackupWriter(this))
      if (!exportedFile.exists()) {
        throw FileSaveException("Backup file not found.")
      }
      val after: Long = System.currentTimeMillis()
      // If the save took 400 ms, the delay below adds 1100 ms.
      val elapsed: Long = after - before
      // Keep the progress dialog on screen for at least 1.5 seconds
      if (elapsed < 1500L) {
        delay(1500L - elapsed)
      }

      this.shareBackupFile(file = exportedFile)
    } catch (exc: FileSaveException) {
      (errorReporter as ErrorReporterImpl).showError(exc, null)
    } catch (exc: BackupException) {
      (errorReporter as ErrorReporterImpl).showError(exc, null)
    }
    // Runs after the whole share dialog flow has returned, so the progress dialog stays underneath
    // any follow-up dialogs.
    appMessageController.dismiss(progressDialog, false)
  }

  /**
   * The dialog reports the pressed button through the ref instead of a return value; null means it
   * closed without a choice.
   */
  public suspend fun shareBackupFile(file: File) {
    // Filled in by the dialog with the button the user picked
    val choice = Ref.ObjectRef<DialogButton?>()
    (appMessageController as DialogControllerImpl).showForResult(ExportResultDialog(file, this, choice, 3))
    when (choice.element) {
      null -> Unit
      DialogButton.POSITIVE -> {
        // validateBackup can call back into this method, so the user can switch between these two
        // dialogs until one is closed.
        this.validateBackup(file = file)
      }

      DialogButton.NEGATIVE -> {
        val handler = exportActionHandler as ExportActionHandlerImpl
        handler.dialogController.show(ExportActionDialog(handler, 0))
      }

      DialogButton.NEUTRAL -> {
        startActivitySafely(Intent("android.intent.action.VIEW_DOWNLOADS"), context, null)
      }
    }
  }

  /**
   * A non-positive answer returns to the backup menu rather than leaving the flow.
   */
  public suspend fun pickBackupFile() {
    val confirmation = (appMessageController as DialogControllerImpl).showForResult(SimpleDialog(18))
    if (confirmation.button != DialogButton.POSITIVE) {
      this.runBackupAction()
      return
    }

    val intent = Intent("android.intent.action.GET_CONTENT")
  .addCategory("android.intent.category.OPENABLE")
  .setType("*/*")
    val response: LaunchResult? =
        launchForResult(uriResponseHandler, intent, 5404)
    if (response == null) {
      return
    } else if (response.resultCode != -1) {
      return
    } else {
      val resultIntent: Intent? = response.data
      val uri: Uri? = if (resultIntent != null) resultIntent.data else null
      if (uri == null) {
        return
      } else {
        this.importBackup(backupFileUri = uri, isManualImport = false)
      }
    }
  }

  public suspend fun openBackupHelp() {
    // The first button ordinal opens the help page; the other two return to the backup menu.
    when ((appMessageController as DialogControllerImpl).showForResult(SimpleDialog(20)).button.ordinal) {
      0 -> {
        openUrl(context, "https://help.vendor.example/article/179-backup-restore")
      }

      1, 2 -> {
        this.runBackupAction()
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Entry point of the menu; export, import and help can each lead back here through their own
   * dialogs.
   */
  public suspend fun runBackupAction() {
    // Filled in by the dialog with the option the user picked
    val selection = Ref.ObjectRef<BackupMenuOption?>()
    (appMessageController as DialogControllerImpl).showForResult(BackupMenuDialog(selection, 1))
    when (selection.element) {
      null -> Unit
      BackupMenuOption.EXPORT -> {
        this.exportBackup()
      }

      BackupMenuOption.IMPORT -> {
        this.pickBackupFile()
      }

      BackupMenuOption.HELP -> {
        this.openBackupHelp()
      }
    }
  }

  /**
   * Fails with IllegalArgumentException before any dialog if the file is missing.
   */
  public suspend fun validateBackup(file: File) {
    require(file.exists()) { "Backup file must exist." }
    // Ordinal 0 ends the flow; ordinals 1 and 2 reopen the share dialog for the same file.
    when ((appMessageController as DialogControllerImpl).showForResult(FileDialog(15, file)).button.ordinal) {
      0 -> {
      }

      1, 2 -> {
        this.shareBackupFile(file = file)
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Streams backup data from backupManager into the given output.
   */
  fun writeBackup(out: java.io.OutputStream) = backupManager.backup(out)

  /** Display name and size of a picked document. */
  private fun queryFileInfo(context: Context, uri: Uri): Pair<String, Long>? =
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
      if (!cursor.moveToFirst()) return@use null
      // The column lookups throw if the provider lacks the column, while a null name yields null
      // like an empty cursor.
      val name = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)) ?: return@use null
      name to cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE))
    }

  /** Writes the file into Downloads (the app's own Downloads folder on scoped storage). */
  private fun saveFile(context: Context, fileName: String, writer: (java.io.OutputStream) -> Unit): File {
    val dir = if (SdkVersions.hasScopedStorage) context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
      else android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
    // Falls back to internal storage when the external Downloads directory is unavailable.
    val file = File(dir ?: context.filesDir, fileName)
    try {
      file.outputStream().use(writer)
    } catch (e: java.io.IOException) {
      throw FileSaveException(e.message, e)
    }
    return file
  }

  private suspend fun launchForResult(launcher: ActivityLauncher, intent: Intent, requestCode: Int): LaunchResult? =
    launcher.startForResult(intent, requestCode, null) as LaunchResult?

  private fun startActivitySafely(intent: Intent, context: Context, options: android.os.Bundle?) {
    try {
      // NEW_TASK is required because the context may not be an Activity; a missing handler is
      // reported rather than crashing the flow.
      context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
    } catch (e: android.content.ActivityNotFoundException) {
      errorReporter.report(e, null)
    }
  }

  private fun openUrl(context: Context, url: String) = startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null)

  /** Dialog for a restore failure kind: 0 invalid version, 1 other user, 2 invalid file, else report. */
  private fun backupErrorIndex(errorKind: Int): Int = if (errorKind in 0..2) errorKind else 3

  public companion object {
  }
}

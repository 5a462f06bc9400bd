package app.core

import android.net.Uri
import dralalio.launcher.backup.BackupException
import java.io.File
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/** Writes and restores backups: a zip of the database and the preferences file. */
class BackupManagerImpl(val manager: BackupManager) {
    fun backupFileName(): String = "backup-" + SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date()) + ".nlb"

    fun backup(out: OutputStream) {
        ZipOutputStream(out).use { zip ->
            for (file in listOf(BackupManager.getDatabaseFile(manager), BackupManager.getPreferencesFile(manager))) {
                if (!file.exists()) continue
                zip.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }

    /** Replaces the database and preferences with those of the backup; throws BackupException when it is unusable. */
    fun restore(uri: Uri) {
        val dir = File(manager.context.cacheDir, "restore").apply { deleteRecursively(); mkdirs() }
        val input = manager.context.contentResolver.openInputStream(uri) ?: throw BackupException("Backup not readable", null, 0)
        ZipInputStream(input).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val target = File(dir, File(entry.name).name)
                target.outputStream().use { zip.copyTo(it) }
            }
        }
        val database = BackupManager.getDatabaseFile(manager)
        val restoredDatabase = File(dir, database.name)
        if (!restoredDatabase.exists()) throw BackupException("Backup has no database", null, 1)
        BackupManager.checkBackupIntegrity(manager, restoredDatabase)
        BackupManager.copyFile(restoredDatabase, database, false)
        val preferences = BackupManager.getPreferencesFile(manager)
        val restoredPreferences = File(dir, preferences.name)
        if (restoredPreferences.exists()) BackupManager.copyFile(restoredPreferences, preferences, false)
        dir.deleteRecursively()
    }
}

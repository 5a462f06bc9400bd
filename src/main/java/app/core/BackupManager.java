/*
 * Backs up and restores the app's database and preferences file as one encrypted zip. backup
 * copies both files into a scratch folder in the cache directory, writes a plaintext header of
 * "nlb", the IV length and a random IV, then zips the folder through an AES/CBC cipher. restore
 * reads that header in openDecryptedStream, unzips into the same folder, verifies the database
 * with checkBackupIntegrity and only then copies files over the live ones. Both paths share that
 * one folder, which getBackupDir rebuilds on each call, so a backup and a restore must not
 * overlap.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import dralalio.launcher.backup.BackupException;
import dralalio.launcher.savesystem.Database;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackupManager implements Backup, BackupKey {
    public static final BackupManagerCompanion Companion = new BackupManagerCompanion();
    public final Context context;
    public final SharedPreferences preferences;
    public final Database database;
    public final AppUsageInfo databaseProvider;
    public final BackupSettings settings;

    public BackupManager(Context context, SharedPreferences preferences, Database database, AppUsageInfo databaseProvider, BackupSettings settings) {
        this.context = context;
        this.preferences = preferences;
        this.database = database;
        this.databaseProvider = databaseProvider;
        this.settings = settings;
    }

    /**
     * Opens the file read-only (flag 1 is SQLiteDatabase.OPEN_READONLY) and runs SQLite's
     * integrity check. A failed open or close becomes a BackupException wrapping the SQLException.
     * A failed check closes the database first, and its BackupException passes through because the
     * outer catch only takes SQLException.
     */
    public static final void checkBackupIntegrity(BackupManager manager, File file) throws BackupException, IOException {
        SQLiteDatabase database;
        try {
            database = SQLiteDatabase.openDatabase(file.getPath(), null, 1);
        } catch (SQLException e) {
            throw new BackupException(null, e, 0, 5);
        }
        try {
            try {
                if (!database.isDatabaseIntegrityOk()) {
                    throw new BackupException("Database integrity check failed", null, 0, 6);
                }
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(database, th);
                throw th;
            }
            database.close();
        } catch (SQLException e) {
            throw new BackupException(null, e, 0, 5);
        }
    }

    /**
     * Takes the live database path from the helper's writable database; a null path throws
     * IllegalStateException instead of yielding a File.
     */
    public static final File getDatabaseFile(BackupManager manager) {
        DatabaseHelper helper = manager.database.openHelper;
        String path = (helper == null ? null : helper).getWritableDatabase().delegate.getPath();
        if (path == null) {
            throw new IllegalStateException("Database path is null");
        }
        return new File(path);
    }

    /**
     * Always the same "backup" folder under the cache directory, recreated on each call, because
     * backup zips every file found there and restore reads files back by name, so leftovers from
     * an earlier run would mix into the next one.
     */
    public static final File getBackupDir(BackupManager manager) throws BackupException {
        try {
            File backupDir = new File(manager.context.getCacheDir(), "backup");
            FileUtils.deleteDirectory(backupDir);
            backupDir.mkdir();
            backupDir.deleteOnExit();
            return backupDir;
        } catch (SecurityException e) {
            throw new BackupException(null, e, 0, 5);
        }
    }

    /**
     * Lets copy failures surface as BackupException, like the other steps here.
     */
    public static void copyFile(File source, File dest, boolean checkIfOlder) throws BackupException {
        try {
            FileUtils.copyFile(source, dest, checkIfOlder);
        } catch (IOException e) {
            throw new BackupException(null, e, 0, 5);
        }
    }

    /**
     * Builds the path of the preferences XML under the app data directory, using getDataDir from
     * API 24 and ApplicationInfo.dataDir before that. If dataDir is null the parent is null, and
     * java.io.File then treats the result as the relative path shared_prefs/....
     */
    public static final File getPreferencesFile(BackupManager manager) {
        File deviceProtectedDir;
        if (Build.VERSION.SDK_INT >= 24) {
            deviceProtectedDir = manager.context.getDataDir();
        } else {
            ApplicationInfo appInfo = manager.context.getApplicationInfo();
            String dataDir = appInfo.dataDir;
            if (dataDir == null) {
                deviceProtectedDir = null;
            } else {
                deviceProtectedDir = new File(dataDir);
            }
        }
        return new File(deviceProtectedDir, "shared_prefs/dralalio.launcher_preferences.xml");
    }

    public static SecretKeySpec createSecretKey(BackupKey key) throws BackupException {
        byte[] keyBytes = new byte[32];
        if (key.equals(keyBytes)) {
            throw new BackupException("Unsupported operation", null, 0, 6);
        }
        return new SecretKeySpec(keyBytes, "AES");
    }

    public static CipherInputStream openDecryptedStream(BackupKey key, InputStream inputStream) throws BackupException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Header: 3-byte magic followed by the IV length
        byte[] bytes = new byte[4];
        inputStream.read(bytes, 0, 4);
        String magic = new String(bytes, 0, 3, java.nio.charset.StandardCharsets.UTF_8);
        // A stream without the "nlb" magic is rejected before any key or cipher work is done.
        if (!magic.equals("nlb")) {
            throw new BackupException(null, null, 1, 3);
        }
        // For files written by backup this byte is 16, so 4 + 16 = 20 bytes are consumed before
        // the ciphertext; the stream is left at that point for the CipherInputStream.
        byte ivLength = bytes[3];
        byte[] iv = new byte[ivLength];
        inputStream.read(iv, 0, ivLength);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec secretKey = createSecretKey(key);
        IvParameterSpec ivParams = new IvParameterSpec(iv);
        // Mode 2 is Cipher.DECRYPT_MODE, matching the algorithm string and the key source that
        // backup uses with ENCRYPT_MODE.
        cipher.init(2, secretKey, ivParams);
        // Decryption happens as the caller reads, and closing the returned stream also closes the
        // source stream.
        return new CipherInputStream(inputStream, cipher);
    }

    /**
     * Walks the directory recursively, naming each entry by its path relative to the first
     * directory. The top call passes null, so children get bare names, and each level joins the
     * parent entry path, the separator and the child name: "a" and "b" give "a/b" where the
     * separator is "/". When listFiles returns null, nothing is added.
     */
    public static void addDirectoryToZip(File directory, ZipOutputStream zipOutputStream, String entryPath) throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                String newEntryPath = entryPath != null ? StringUtils.join(entryPath, File.separator, file.getName()) : file.getName();
                if (file.isDirectory()) {
                    // Directory entries end in the separator so zip readers treat them as folders;
                    // they carry no data, so the entry is closed at once before recursing.
                    String directoryEntryName = StringUtils.appendSeparator(newEntryPath, File.separator);
                    ZipEntry directoryEntry = new ZipEntry(directoryEntryName);
                    directoryEntry.setTime(file.lastModified());
                    directoryEntry.setSize(file.length());
                    zipOutputStream.putNextEntry(directoryEntry);
                    zipOutputStream.closeEntry();
                    addDirectoryToZip(file, zipOutputStream, newEntryPath);
                } else {
                    ZipEntry fileEntry = new ZipEntry(newEntryPath);
                    fileEntry.setTime(file.lastModified());
                    fileEntry.setSize(file.length());
                    zipOutputStream.putNextEntry(fileEntry);
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        // Copies in 8192-byte chunks. On failure the input is closed with the
                        // error attached and rethrown; on success it is closed before closeEntry
                        // ends this entry.
                        kotlin.io.ByteStreamsKt.copyTo(fileInputStream, zipOutputStream, 8192);
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                        throw th;
                    }
                    fileInputStream.close();
                    zipOutputStream.closeEntry();
                }
            }
        }
    }

    /**
     * Writes the database and the preferences as a zip, encrypted after the header that
     * openDecryptedStream reads: "nlb", the IV length and the IV.
     */
    public final void backup(java.io.OutputStream out) throws BackupException, IOException, java.security.GeneralSecurityException {
        // Both files are staged in the scratch folder and the whole folder is then zipped; the
        // preferences file is optional, so the database is still backed up without it.
        File dir = getBackupDir(this);
        File database = getDatabaseFile(this);
        copyFile(database, new File(dir, database.getName()), true);
        File preferences = getPreferencesFile(this);
        if (preferences.exists()) {
            copyFile(preferences, new File(dir, preferences.getName()), true);
        }
        // A new random 16-byte IV for each backup, written in clear after the magic because
        // openDecryptedStream needs it to set up decryption.
        byte[] iv = new byte[16];
        new java.security.SecureRandom().nextBytes(iv);
        out.write(new byte[]{'n', 'l', 'b', (byte) iv.length});
        out.write(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, createSecretKey(this), new IvParameterSpec(iv));
        // Closing the ZipOutputStream writes the zip's central directory, and closing the
        // CipherOutputStream beneath it flushes the final padded block and closes out, so the
        // caller's stream is closed when this returns.
        try (ZipOutputStream zip = new ZipOutputStream(new javax.crypto.CipherOutputStream(out, cipher))) {
            addDirectoryToZip(dir, zip, null);
        }
        FileUtils.deleteDirectory(dir);
    }

    /** Replaces the database and the preferences with those of the backup; throws BackupException when it is unusable. */
    public final void restore(android.net.Uri uri) throws BackupException, IOException, java.security.GeneralSecurityException {
        File dir = getBackupDir(this);
        File database = getDatabaseFile(this);
        File preferences = getPreferencesFile(this);
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(openDecryptedStream(this, context.getContentResolver().openInputStream(uri)))) {
            // Each copyTo stops at the end of the current entry because ZipInputStream reports end
            // of stream per entry; getNextEntry then moves to the next one.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Only the last path component is kept, so an entry named "a/x.db" is written as
                // x.db in the scratch folder.
                try (java.io.FileOutputStream file = new java.io.FileOutputStream(new File(dir, new File(entry.getName()).getName()))) {
                    kotlin.io.ByteStreamsKt.copyTo(zip, file, 8192);
                }
            }
        }
        // The database is verified before anything live is touched, so a restored database that is
        // missing, unreadable or corrupt throws BackupException and leaves the current database
        // and preferences unchanged.
        File restoredDatabase = new File(dir, database.getName());
        checkBackupIntegrity(this, restoredDatabase);
        copyFile(restoredDatabase, database, true);
        // Preferences are restored only when the backup held them, mirroring backup, which skips a
        // missing preferences file.
        File restoredPreferences = new File(dir, preferences.getName());
        if (restoredPreferences.exists()) {
            copyFile(restoredPreferences, preferences, true);
        }
        FileUtils.deleteDirectory(dir);
    }

    /**
     * Names the file "LauncherBackup-" plus the local time as yyyy-MM-dd-HHmmss plus ".nlb".
     * Locale.US keeps the digits ASCII whatever the device language, and two backups made in the
     * same second get the same name.
     */
    public final String createBackupFileName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US);
        return StringUtils.concat("LauncherBackup-", dateFormat.format(Long.valueOf(System.currentTimeMillis())), ".nlb");
    }
}

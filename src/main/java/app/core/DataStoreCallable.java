/*
 * Produces one lazily computed value, with kind choosing the computation and payload cast to the
 * type that kind expects. Kind 0 builds a SQLite open helper. Kind 1 reads a list from another
 * provider. Kinds 2 and 3 build end-of-input messages, and kind 4 checks a Preferences file's
 * extension. Kind 8 registers a file path so that it is held by one DataStore at a time. Kind 9
 * joins three numeric parts into a BigInteger. Any other kind allocates an empty array.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.math.BigInteger;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class DataStoreCallable extends BaseLambda implements Provider {
    public final int kind;
    public final Object payload;

    public DataStoreCallable(int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Wraps another provider as kind 1, so getValue2 later returns that provider's list.
     */
    public DataStoreCallable(Provider provider) {
        super(0);
        kind = 1;
        payload = (BaseLambda) provider;
    }

    @Override
    public final Object getValue2() {
        switch (this.kind) {
            case 0:
                int sdk = Build.VERSION.SDK_INT;
                DatabaseConfig config = (DatabaseConfig) payload;
                SQLiteOpenHelper helper;
                // The helper gets an absolute path under the no-backup directory only on SDK 23 or
                // later, with a non-null name and useNoBackupDirectory set. Otherwise the raw name
                // is passed unchanged.
                if (sdk >= 23 && config.name != null && config.useNoBackupDirectory) {
                    File noBackupFilesDir = config.context.getNoBackupFilesDir();
                    String fileName = config.name;
                    String absolutePath = new File(noBackupFilesDir, fileName).getAbsolutePath();
                    MessagingService service = new MessagingService(16);
                    OpenHelperCallback callback = config.callback;
                    boolean helperFlag = config.helperFlag;
                    Context context = config.context;
                    helper = new DatabaseOpenHelper(context, absolutePath, service, callback, helperFlag);
                } else {
                    Context context = config.context;
                    MessagingService service = new MessagingService(16);
                    OpenHelperCallback callback = config.callback;
                    boolean helperFlag = config.helperFlag;
                    String fileName = config.name;
                    helper = new DatabaseOpenHelper(context, fileName, service, callback, helperFlag);
                }
                // The write-ahead-logging setting is applied to whichever helper was built, in
                // both branches.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                return helper;
            case 1:
                try {
                    // The provider may throw this checked exception without declaring it.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) ((Provider) ((BaseLambda) payload)).getValue2();
                } catch (SSLPeerUnverifiedException e) {
                    return EmptyCollections.EMPTY_LIST;
                }
            case 2:
                return "Unexpected end of input: yet to parse " + ((ParseCursor) payload).remainingInput();
            case 3:
                return Strings.appendStringAndChar(new StringBuilder("Unexpected end of input: yet to parse '"), ((StringParser) payload).text, '\'');
            case 4:
                File file = (File) ((FileSource) payload).getFile();
                // The text after the last '.' must be exactly preferences_pb. For
                // "settings.preferences_pb" this passes. A name with no dot, such as "settings",
                // yields "" and throws.
                if (!InitialLetterUtil.substringAfterLast('.', file.getName(), "").equals("preferences_pb")) {
                    String s = ("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString();
                    throw new IllegalStateException(s);
                }
                return file;
            case 5:
                ScreenListener screenListener = (ScreenListener) payload;
                return new ScreenListenerHolder(screenListener);
            case 6:
                return ValueFactories.create((ValueSpec) payload);
            case 7:
                KeyedLookup lookup = (KeyedLookup) payload;
                String s2 = lookup.getKey();
                return ((KeyResolver) lookup.resolver).resolve(s2);
            case 8:
                File file2 = (File) ((FileDataStore) payload).fileProvider.getValue();
                String absolutePath2 = file2.getAbsolutePath();
                // The contains check and the add happen under one lock, so two threads cannot both
                // register the same absolute path. A second registration of a path throws, and the
                // path stays in the set.
                synchronized (FileDataStore.ACTIVE_FILES_LOCK) {
                    Set activeFiles = FileDataStore.activeFiles;
                    if (activeFiles.contains(absolutePath2)) {
                        String s3 = ("There are multiple DataStores active for the same file: " + file2 + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString();
                        throw new IllegalStateException(s3);
                    }
                    activeFiles.add(absolutePath2);
                }
                return file2;
            case 9:
                WideNumber parts = (WideNumber) payload;
                // The high part is shifted left 32 bits, middle is or-ed in, the result is shifted
                // again, and low is or-ed in. For example, high 1, middle 2 and low 3 give 2^64 +
                // 2·2^32 + 3.
                return BigInteger.valueOf(parts.high).shiftLeft(32).or(BigInteger.valueOf(parts.middle)).shiftLeft(32).or(BigInteger.valueOf(parts.low));
            default:
                // Covers kind 10 and any unlisted kind. It returns a new MappedElement array of
                // the source array's length, with every slot null.
                return new MappedElement[((SourceElement[]) payload).length];
        }
    }
}

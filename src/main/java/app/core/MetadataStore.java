/*
 * Each public writer turns its input into JSON text and passes it to write, which creates the
 * session directory if needed and overwrites one named file. I/O failures are logged rather than
 * thrown, so callers carry on regardless.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Keeps the user data of crash sessions on disk, as small JSON files in one directory per session:
 * the user id, the custom keys (internal keys in a file of their own) and the list entries.
 */
public final class MetadataStore {
    public final File sessionsDir;

    public MetadataStore(File sessionsDir) {
        this.sessionsDir = sessionsDir;
    }

    public final void writeValue(String sessionId, String userId) {
        try {
            // A null userId is stored as JSON null, giving {"userId":null} rather than leaving the
            // key out.
            write(sessionId, "user-data", new JSONObject().put("userId", userId == null ? JSONObject.NULL : userId).toString());
        } catch (org.json.JSONException e) {
            CoroutineBuilders.logError(e, "Failed to write user id for session " + sessionId);
        }
    }

    public final void writeKeys(String sessionId, Map keys, boolean internal) {
        // The internal flag only picks the file name, so internal and regular keys never overwrite
        // each other.
        write(sessionId, internal ? "internal-keys" : "keys", new JSONObject(keys).toString());
    }

    public final void writeEntries(String sessionId, List entries) {
        write(sessionId, "entries", new JSONArray(entries).toString());
    }

    private void write(String sessionId, String name, String json) {
        // One directory per session id under sessionsDir, so files of different sessions never
        // share a path.
        File dir = new File(this.sessionsDir, sessionId);
        // A failed write is logged and dropped; crash reports then go without this data.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            CoroutineBuilders.logError(new IOException("Cannot create " + dir), "Failed to write " + name);
            return;
        }
        // FileOutputStream truncates any earlier file of this name, and try-with-resources closes
        // the writer on both paths.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, name)), StandardCharsets.UTF_8)) {
            writer.write(json);
        } catch (IOException e) {
            CoroutineBuilders.logError(e, "Failed to write " + name + " for session " + sessionId);
        }
    }
}

/*
 * Hands out a compiled SQL statement for the Post table, chosen by kind, and caches one copy. The
 * first caller of acquire takes the lock and reuses the cached statement; callers that find it
 * taken get a freshly compiled one. release unlocks only when it is given the cached copy.
 */
package app.core;

// One compiled statement of the Post table, reused while not in use and recompiled otherwise.
public class SharedStatement {
    public final RoomStore database;
    public final int kind;
    private final java.util.concurrent.atomic.AtomicBoolean locked = new java.util.concurrent.atomic.AtomicBoolean();
    private SqlStatement statement;

    public SharedStatement(RoomStore database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    protected String createQuery() {
        switch (kind) {
            case 27:
                return "UPDATE Post SET flags = ? WHERE id = ?";
            case 28:
                return "DELETE FROM Post WHERE id = ?";
            case 29:
                // Numbered parameters bind flags at index 2 and id at index 1, the opposite order
                // from kind 27.
                return "UPDATE Post SET flags = flags | ?2 WHERE id = ?1";
            default:
                return "INSERT OR REPLACE INTO Post (id, title, type, timestamp, img_url, content, flags) VALUES (?, ?, ?, ?, ?, ?, ?)";
        }
    }

    public SqlStatement acquire() {
        // The thread check runs before any statement is compiled.
        database.assertNotMainThread();
        if (!locked.compareAndSet(false, true)) {
            // The cached copy is in use, so this caller gets a one-off statement that release will
            // ignore.
            return database.compileStatement(createQuery());
        }
        // Compiled on the first locked acquire and kept for later ones.
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(SqlStatement released) {
        if (released == statement) {
            locked.set(false);
        }
    }
}

/*
 * Immutable pair of a WorkKey and the token string stored for it.
 */
package app.core;

// A stored token for one piece of work, keyed by WorkKey.
public final class WorkToken {
    public final WorkKey key;
    public final String token;

    public WorkToken(WorkKey key, String token) {
        this.key = key;
        this.token = token;
    }
}

package app.core;

/**
 * A store the container hands to item, icon-pack and settings classes; they keep it and pass it
 * on.
 */
public interface PrefsStore {
}

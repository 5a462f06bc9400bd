/*
 * Copy-on-write guard for a builder whose message is kept in instance. ensureMutable swaps the
 * shared default for a new mutable message on the first write only.
 */
package app.core;

/**
 * Base of the builders of the generated messages. It starts on the message class's shared
 * default instance and swaps in a fresh mutable message before the first write, so the shared
 * instance is never changed.
 */
public abstract class BaseItem {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage instance;

    public BaseItem(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    /** Called by each setter before it writes to {@link #instance}. */
    public final void ensureMutable() {
        // This is a reference check. After the first swap, instance never equals defaultInstance
        // again, so later calls do nothing.
        if (this.instance == this.defaultInstance) {
            this.instance = (GeneratedMessage) this.defaultInstance.newMutableInstance();
        }
    }
}

/*
 * Calls refresh(2) on the owner's flusher only while the owner's needsFlush flag is set, and does
 * nothing otherwise.
 */
package app.core;

public final class ConditionalRefresher {

    public final RefreshOwner owner;

    public ConditionalRefresher(RefreshOwner owner) {
        this.owner = owner;
    }

    public final void flushIfEnabled() {
        RefreshOwner self = owner;
        self.getClass();
        if (self.needsFlush) {
            self.flusher.refresh(2);
        }
    }
}

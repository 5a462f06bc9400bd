/*
 * Both fields are volatile, so a write on one thread is seen by readers on other threads.
 * lastUpdated() returns the field as it is, which is 0 before any write.
 */
package app.core;

/**
 * The client configuration in use; optedOut says the backend turned analytics off for this client.
 */
public final class ClientConfigImpl implements ClientConfig, ConfigProvider {
    public volatile boolean optedOut;
    public volatile long lastUpdated;

    @Override
    public long lastUpdated() {
        return lastUpdated;
    }
}

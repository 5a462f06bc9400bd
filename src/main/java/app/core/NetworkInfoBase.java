package app.core;

/**
 * Base of the network connection info values reported with logged events.
 */
public abstract class NetworkInfoBase {
}

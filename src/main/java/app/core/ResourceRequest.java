package app.core;

/**
 * A request for an icon resource that an icon source resolves.
 */
public interface ResourceRequest {
}

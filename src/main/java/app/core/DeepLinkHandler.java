package app.core;

/**
 * Handler of deep links into the launcher, injected where icons are resolved; used as a DI key.
 */
public interface DeepLinkHandler {
}

package app.core;

/** The profile store bound in the container, also handed out as ProfileStore. */
public final class ProfileStoreImpl implements ProfileStore, IdentityProvider, Settings2 {
}

package app.core;

/** The locale store bound in the container, also handed out as LocaleStore. */
public final class LocaleStoreImpl implements LocaleStore {
}

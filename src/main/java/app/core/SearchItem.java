package app.core;

/** An item that opens a search of the given kind (1 is the launcher's own search). */
public abstract class SearchItem extends AbstractIconItem {
    public final int kind;

    public SearchItem(ProfileQuery key, PackedId itemKey, String stringKey, SessionMode source, SectionKey user, Integer position, RetryPolicy params, int kind) {
        super(key, itemKey, stringKey, source, user, position, params);
        this.kind = kind;
    }
}

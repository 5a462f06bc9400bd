/*
 * Immutable link in a chain of settings requests; following parent from any request ends at the
 * first screen, whose parent is null, which is how ScreenFragment.dispose reaches every section.
 */
package app.core;

/**
 * A request to show one settings screen: the section that builds it, the content built for it,
 * and the request it was opened from (null for the first screen). The int given last is kept as
 * the kind.
 */
public final class ScreenRequest {
    public final Object section;
    public final Object content;
    public final ScreenRequest parent;
    public final int kind;

    public ScreenRequest(Object section, Object content, ScreenRequest parent, int kind) {
        this.section = section;
        this.content = content;
        this.parent = parent;
        this.kind = kind;
    }
}

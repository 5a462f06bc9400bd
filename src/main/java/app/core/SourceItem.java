/*
 * Value holder for one base location's address, set once at construction.
 */
package app.core;

/**
 * One base location a media representation can be loaded from.
 */
public final class SourceItem {
    public final String uri;

    public SourceItem(String uri) {
        this.uri = uri;
    }
}

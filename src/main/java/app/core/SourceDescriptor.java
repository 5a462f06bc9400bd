/*
 * Holds one media source's address, fixed when the descriptor is built.
 */
package app.core;

// Describes a media source by its address.
public final class SourceDescriptor {
    public final String uri;

    public SourceDescriptor(String uri) {
        this.uri = uri;
    }
}

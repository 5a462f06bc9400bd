/*
 * Immutable value holder for one artwork entry: its title, byline, attribution, token, source, web
 * and image URIs, metadata and position, all fixed at construction.
 */
package app.core;

public final class ArtworkRecord {
    public final String attribution;
    public final String byline;
    public final String imageUri;
    public final String metadata;
    public final int position;
    public final ArtworkSource source;
    public final String title;
    public final String token;
    public final String webUri;

    /**
     * The parameter order differs from the field order, so callers must pass title, byline,
     * attribution, token and source first, then webUri, imageUri, metadata and position.
     */
    public ArtworkRecord(String title, String byline, String attribution, String token, ArtworkSource source, String webUri, String imageUri, String metadata, int position) {
        this.title = title;
        this.byline = byline;
        this.attribution = attribution;
        this.token = token;
        this.source = source;
        this.webUri = webUri;
        this.imageUri = imageUri;
        this.metadata = metadata;
        this.position = position;
    }
}

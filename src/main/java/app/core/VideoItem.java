/*
 * Changelog entry extended with a teaser address, a full video address and an optional callback;
 * version, title, icon and message go to the ChangelogEntry base.
 */
package app.core;

/**
 * A what's-new entry with a short looping teaser (a DASH stream) and a link to the full video.
 * onShown, when set, is run when the entry is shown. defaultMask is the default-argument mask of
 * the call and is not kept.
 */
public final class VideoItem extends ChangelogEntry {
    public final Provider onShown;
    public final String teaserUrl;
    public final String videoUrl;

    public VideoItem(int version, int titleRes, int iconRes, int messageRes, Provider onShown, String teaserUrl, String videoUrl, int defaultMask) {
        super(version, titleRes, iconRes, messageRes);
        // onShown may be null, so anything that runs it has to check for null first.
        this.onShown = onShown;
        this.teaserUrl = teaserUrl;
        this.videoUrl = videoUrl;
    }
}

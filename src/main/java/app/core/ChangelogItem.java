/*
 * What's-new entry that adds an animation resource, an article link and two flags to the base
 * entry's version and resources.
 */
package app.core;

/**
 * A what's-new entry shown with a Lottie animation and a link to the full article. The optional
 * animation setup recolours the animation (it gets the LottieAnimationView). defaultMask is the
 * default-argument mask of the call and is not kept.
 */
public final class ChangelogItem extends ChangelogEntry {
    public final boolean highlighted;
    public final int animationRes;
    public final String articleUrl;
    public final boolean secondaryFlag;
    public final ObjectFunction animationSetup;

    public ChangelogItem(int version, int titleRes, int iconRes, int messageRes, boolean highlighted, int animationRes, String articleUrl, boolean secondaryFlag, ObjectFunction animationSetup, int defaultMask) {
        super(version, titleRes, iconRes, messageRes);
        this.highlighted = highlighted;
        this.animationRes = animationRes;
        this.articleUrl = articleUrl;
        this.secondaryFlag = secondaryFlag;
        // The base fields go to ChangelogEntry, and the rest are kept as given without checks, so
        // articleUrl and animationSetup can be null.
        this.animationSetup = animationSetup;
    }
}

/*
 * Immutable value bundling a list's title, small icon, items, two callbacks and display flags. Its
 * equals, hashCode and toString cover the same thirteen fields in constructor order, so two
 * instances built from equal arguments compare equal and hash alike.
 */
package app.core;

import java.util.ArrayList;

public final class BuilderResult {
    public final boolean closeOnSelection;
    public final String debugTag;
    public final boolean fullyExpandOnOpen;
    public final int gradientDrawableCount;
    public final boolean ignoreSelectionOnDismiss;
    /**
     * Kept as passed, not copied, so later changes to this list also change equals, hashCode and
     * toString of this result.
     */
    public final ArrayList items;
    public final ShapeSelectionAction onOpened;
    public final String backStackGroupTag;
    public final SuspendFunction multiSelectionCompleteCallback;
    public final CharSequence title;
    public final boolean tintSmallImage;

    public final boolean showProBadge;
    public final int smallImageRes;

    /**
     * No argument is checked here, but hashCode later dereferences title and items, so those two
     * must be non-null; the other object fields may be null.
     */
    public BuilderResult(CharSequence title, int smallImageRes, boolean tintSmallImage, ArrayList items, ShapeSelectionAction onOpened, SuspendFunction multiSelectionCompleteCallback, boolean closeOnSelection, boolean ignoreSelectionOnDismiss, boolean showProBadge, boolean fullyExpandOnOpen, String backStackGroupTag, int gradientDrawableCount, String debugTag) {
        this.title = title;
        this.smallImageRes = smallImageRes;
        this.tintSmallImage = tintSmallImage;
        this.items = items;
        this.onOpened = onOpened;
        this.multiSelectionCompleteCallback = multiSelectionCompleteCallback;
        this.closeOnSelection = closeOnSelection;
        this.ignoreSelectionOnDismiss = ignoreSelectionOnDismiss;
        this.showProBadge = showProBadge;
        this.fullyExpandOnOpen = fullyExpandOnOpen;
        this.backStackGroupTag = backStackGroupTag;
        this.gradientDrawableCount = gradientDrawableCount;
        this.debugTag = debugTag;
    }

    /**
     * The same instance is equal at once; otherwise obj must be a BuilderResult whose thirteen
     * fields all match, object fields through ObjectUtils.equal and primitive fields with ==.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BuilderResult) {
                BuilderResult builderResult = (BuilderResult) obj;
                if (ObjectUtils.equal(this.title, builderResult.title) && this.smallImageRes == builderResult.smallImageRes && this.tintSmallImage == builderResult.tintSmallImage && ObjectUtils.equal(this.items, builderResult.items) && ObjectUtils.equal(this.onOpened, builderResult.onOpened) && ObjectUtils.equal(this.multiSelectionCompleteCallback, builderResult.multiSelectionCompleteCallback) && this.closeOnSelection == builderResult.closeOnSelection && this.ignoreSelectionOnDismiss == builderResult.ignoreSelectionOnDismiss && this.showProBadge == builderResult.showProBadge && this.fullyExpandOnOpen == builderResult.fullyExpandOnOpen && ObjectUtils.equal(this.backStackGroupTag, builderResult.backStackGroupTag) && this.gradientDrawableCount == builderResult.gradientDrawableCount && ObjectUtils.equal(this.debugTag, builderResult.debugTag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with the usual multiply-by-31 scheme in constructor order, and int
        // overflow simply wraps. Booleans add 1231 for true and 1237 for false, as
        // Boolean.hashCode does. For example, title "A" (hash 65), smallImageRes 2 and
        // tintSmallImage true give ((65*31+2)*31+1231)*31 = (62527+1231)*31 = 1976498 before items
        // is added.
        int result = ((this.title.hashCode() * 31 + this.smallImageRes) * 31 + (this.tintSmallImage ? 1231 : 1237)) * 31;
        result = (this.items.hashCode() + result) * 31;
        ShapeSelectionAction shapeSelectionAction = this.onOpened;
        // onOpened, multiSelectionCompleteCallback, backStackGroupTag and debugTag may be null,
        // and each then adds 0 instead of a hash.
        result = (result + (shapeSelectionAction == null ? 0 : shapeSelectionAction.hashCode())) * 31;
        SuspendFunction suspendFunction = this.multiSelectionCompleteCallback;
        result = (((((result + (suspendFunction == null ? 0 : suspendFunction.hashCode())) * 31 + (this.closeOnSelection ? 1231 : 1237)) * 31 + (this.ignoreSelectionOnDismiss ? 1231 : 1237)) * 31 + (this.showProBadge ? 1231 : 1237)) * 31 + (this.fullyExpandOnOpen ? 1231 : 1237)) * 31;
        String groupTag = this.backStackGroupTag;
        result = ((result + (groupTag == null ? 0 : groupTag.hashCode())) * 31 + this.gradientDrawableCount) * 31;
        String tag = this.debugTag;
        return result + (tag != null ? tag.hashCode() : 0);
    }

    public final String toString() {
        // Lists every field in constructor order. StringUtils.appendValue adds the debugTag value
        // and the closing parenthesis, and its returned text is the result.
        StringBuilder builder = new StringBuilder("BuilderResult(title=");
        builder.append((Object) this.title);
        builder.append(", smallImageRes=");
        builder.append(this.smallImageRes);
        builder.append(", tintSmallImage=");
        builder.append(this.tintSmallImage);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(", onOpened=");
        builder.append(this.onOpened);
        builder.append(", multiSelectionCompleteCallback=");
        builder.append(this.multiSelectionCompleteCallback);
        builder.append(", closeOnSelection=");
        builder.append(this.closeOnSelection);
        builder.append(", ignoreSelectionOnDismiss=");
        builder.append(this.ignoreSelectionOnDismiss);
        builder.append(", showProBadge=");
        builder.append(this.showProBadge);
        builder.append(", fullyExpandOnOpen=");
        builder.append(this.fullyExpandOnOpen);
        builder.append(", backStackGroupTag=");
        builder.append((Object) this.backStackGroupTag);
        builder.append(", gradientDrawableCount=");
        builder.append(this.gradientDrawableCount);
        builder.append(", debugTag=");
        return StringUtils.appendValue(builder, this.debugTag, ")");
    }
}

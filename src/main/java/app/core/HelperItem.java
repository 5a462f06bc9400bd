/*
 * Row item holding one AnimationHelper, set at construction and possibly null.
 */
package app.core;

/** A sheet tile row whose look is set by its helper; a null helper leaves the tile as it is. */
public final class HelperItem implements ListItemBase {
    public final AnimationHelper helper;

    public HelperItem(AnimationHelper helper) {
        this.helper = helper;
    }
}

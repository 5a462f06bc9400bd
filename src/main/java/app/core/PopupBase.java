/*
 * Base state for popups chained through parent, with flags for attachment, enabling and refresh.
 * Subclasses supply the suspending invoke. relinkParentByTag skips enabled ancestors that share
 * this popup's tag, so parent ends at the nearest enabled ancestor with a different tag, or null.
 */
package app.core;

public abstract class PopupBase {
    public boolean attached;
    public boolean dirty;
    public boolean enabled = true;
    public boolean active = true;
    public String tag;
    public ScreenName screenName;
    public PopupBase parent;
    public boolean needsRefresh;

    public abstract Object invoke(ActivityContext activityContext, kotlin.coroutines.Continuation continuation);

    public boolean isSkippable() {
        // Every subclass except FirstStartState is skippable unless it overrides this.
        return !(this instanceof FirstStartState);
    }

    public final PopupBase getEnabledParent() {
        PopupBase popupBase = this.parent;
        // A disabled parent counts the same as having none.
        if (popupBase == null || !popupBase.enabled) {
            return null;
        }
        return popupBase;
    }

    public final PopupBase parent() {
        return this.parent;
    }

    public void onRecycle() {
    }

    public final void relinkParentByTag() {
        String str = this.tag;
        if (str == null) {
            return;
        }
        // The walk climbs only while each ancestor is enabled and has the same tag. For A(x) to
        // B(x) to C(y), A ends linked to C, but if B is disabled A's parent becomes null.
        PopupBase popupBase = getEnabledParent();
        while (popupBase != null) {
            if (!ObjectUtils.equals(popupBase.tag, str)) {
                break;
            } else {
                popupBase = popupBase.getEnabledParent();
            }
        }
        this.parent = popupBase;
    }

    public final void logError(Throwable error) {
        CoroutineBuilders.logError(error);
    }

    // Called when the popup is dismissed.
    public void onRefresh() {
    }

    // Called when the popup is opened again.
    public void onReset() {
    }

    public void detach() {
        this.attached = false;
    }
}

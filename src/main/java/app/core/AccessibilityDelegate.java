/*
 * Supplies accessibility information for several Material widgets from one delegate class. The
 * integer kind given at construction picks the behaviour, and the stored target is cast to a
 * different type for each kind. Kind 0 copies a CheckableImageButton's checkable and checked state
 * into events and node info. Kind 1 reports a button's position inside a
 * MaterialButtonToggleGroup, kind 2 sets a hint chosen by a ToggleHost's toggle view visibility,
 * and any other kind marks a NavigationMenuItemView's node checkable from its menu item. The
 * target is cast on every call, so it must match the kind.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import np.NPFog;

public final class AccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Selects the branch in both overrides; any value other than 0, 1 or 2 takes the
     * navigation-menu branch, and the event override gives special handling to 0 only.
     */
    public final int kind;
    public final Object target;

    public AccessibilityDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 0:
                super.onPopulateAccessibilityEvent(host, event);
                // The checked flag is applied after the superclass has populated the event, so the
                // button's current state is what the event carries.
                event.setChecked(((CheckableImageButton) this.target).isChecked());
                return;
            default:
                super.onPopulateAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    // The platform node is unwrapped before the superclass call; it is the same
                    // node the compat wrapper fills, so the setters below add to that result.
                    AccessibilityNodeInfo info = nodeInfo.unwrap();
                    super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                    CheckableImageButton button = (CheckableImageButton) target;
                    info.setCheckable(button.isCheckable());
                    info.setChecked(button.isChecked());
                    return;
                }
            case 1:
                {
                    super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                    MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                    int index;
                    // The loop counts visible MaterialButton siblings that come before the host.
                    // For children [button, GONE button, host] the index is 1, because the GONE
                    // button is skipped and the loop stops on reaching the host.
                    if (host instanceof MaterialButton) {
                        index = 0;
                        for (int child = 0; child < group.getChildCount(); child++) {
                            if (group.getChildAt(child) == host) {
                                // The group is reported as a single row, with the host's position
                                // as its column and the button's checked state as the item's
                                // selected flag.
                                nodeInfo.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, index, 1, false,
                                        ((MaterialButton) host).isChecked()));
                                return;
                            }
                            // Count only visible buttons that precede the host
                            if (group.getChildAt(child) instanceof MaterialButton && group.getChildAt(child).getVisibility() != View.GONE) {
                                index++;
                            }
                        }
                    }
                    // Reached when the host is not a MaterialButton or is not found among the
                    // group's children; column -1 then stands for no known position.
                    index = -1;
                    nodeInfo.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, index, 1, false,
                            ((MaterialButton) host).isChecked()));
                    return;
                }
            case 2:
                {
                    super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                    ToggleHost toggleHost = (ToggleHost) target;
                    // Visibility 0 is View.VISIBLE, so the hint is one of two string resources
                    // depending on whether the toggle view is currently shown.
                    nodeInfo.setHintText(toggleHost.toggleView.getVisibility() == 0
                            ? toggleHost.requireContext().getResources().getString(NPFog.d(2141457504))
                            : toggleHost.requireContext().getResources().getString(NPFog.d(2141457510)));
                    return;
                }
            default:
                {
                    AccessibilityNodeInfo info = nodeInfo.unwrap();
                    super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                    // The item view is checkable exactly when its menu item is.
                    info.setCheckable(((NavigationMenuItemView) target).getItemData().isCheckable());
                    return;
                }
        }
    }
}

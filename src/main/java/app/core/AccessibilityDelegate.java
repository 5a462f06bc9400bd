package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import np.NPFog;

/**
 * kind selects the target type: 0 CheckableImageButton, 1 MaterialButtonToggleGroup, 2 ToggleHost,
 * otherwise NavigationMenuItemView.
 */
public final class AccessibilityDelegate extends BaseAccessibilityDelegate {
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
                event.setChecked(((CheckableImageButton) this.target).zFzu51QNmsjz4);
                return;
            default:
                super.onPopulateAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat nodeInfo) {
        Object target = this.target;
        View.AccessibilityDelegate delegate = platformDelegate;
        switch (this.kind) {
            case 0:
                {
                    AccessibilityNodeInfo info = nodeInfo.info;
                    // The platform delegate fills the base node before the checkable state is
                    // overridden.
                    delegate.onInitializeAccessibilityNodeInfo(host, info);
                    CheckableImageButton button = (CheckableImageButton) target;
                    info.setCheckable(button.cQdf1yIKJq6g);
                    info.setChecked(button.zFzu51QNmsjz4);
                    return;
                }
            case 1:
                {
                    delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo.info);
                    int toggleGroupConstant = MaterialButtonToggleGroup.s4tWfEYriI;
                    MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                    int index;
                    if (host instanceof MaterialButton) {
                        index = 0;
                        // The index counts only qualifying MaterialButtons before the host, so
                        // non-button children do not shift positions.
                        for (int child = 0; child < group.getChildCount(); child++) {
                            if (group.getChildAt(child) == host) {
                                nodeInfo.setCollectionItemInfo(CollectionItemInfo.obtain(0, 1, index, 1, false,
                                        ((MaterialButton) host).isChecked()));
                                return;
                            }
                            // Count only buttons that precede the host
                            if (group.getChildAt(child) instanceof MaterialButton && group.N8k7dpX488(child)) {
                                index++;
                            }
                        }
                    }
                    // Reached when the host is not a button or not found among the children; the
                    // item is then reported with index -1.
                    index = -1;
                    nodeInfo.setCollectionItemInfo(CollectionItemInfo.obtain(0, 1, index, 1, false,
                            ((MaterialButton) host).isChecked()));
                    return;
                }
            case 2:
                {
                    delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo.info);
                    ToggleHost toggleHost = (ToggleHost) target;
                    // Description depends on whether the toggle view is VISIBLE (0).
                    nodeInfo.setDescription(toggleHost.toggleView.getVisibility() == 0
                            ? toggleHost.requireContext().getResources().getString(NPFog.d(2141457504))
                            : toggleHost.requireContext().getResources().getString(NPFog.d(2141457510)));
                    return;
                }
            default:
                {
                    AccessibilityNodeInfo info = nodeInfo.info;
                    delegate.onInitializeAccessibilityNodeInfo(host, info);
                    info.setCheckable(((NavigationMenuItemView) target).H0IWBzIp6yRmAlsz1EMLMePdFEuEe);
                    return;
                }
        }
    }
}

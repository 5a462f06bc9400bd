/*
 * Passes an observed value into HomeActivity's scrollbar drag controller, and mode chooses what
 * kind of value it is. Mode 0 takes a list of sections, and any other mode takes a Boolean for the
 * controller's forceVisible setting. A null value changes nothing, and every call returns
 * UnitResult.INSTANCE.
 */
package app.core;

import dralalio.launcher.ui.HomeActivity;

import java.util.HashMap;
import java.util.List;

public final class HomeResultCallback implements ObjectFunction {

	public final int mode;
	public final HomeActivity activity;

	public HomeResultCallback(HomeActivity homeActivity, int i) {
		this.mode = i;
		this.activity = homeActivity;
	}

	@Override
	public final Object apply(Object obj) {
		UnitResult unitResult = UnitResult.INSTANCE;
		HomeActivity activity = this.activity;
		switch(mode) {
			case 0:
				List list = (List) obj;
				if (list != null) {
					ScrollbarDragController scrollbarDragController = activity.scrollbarDrag;
					if (scrollbarDragController == null) {
						scrollbarDragController = null;
					}
					scrollbarDragController.sections = list;
					TextWidthCache homeScrollState = scrollbarDragController.textWidthCache;
					((HashMap) homeScrollState.widths).clear();
					homeScrollState.maxWidth = 0.0f;
					scrollbarDragController.updateSectionLayout();
					scrollbarDragController.updateVisibility();
				} else {
					HomeCompanion homeCompanion = HomeActivity.Companion;
				}
				return unitResult;
			default:
				Boolean bool = (Boolean) obj;
				if (bool != null) {
					ScrollbarDragController scrollbarDragController2 = activity.scrollbarDrag;
					if (scrollbarDragController2 == null) {
						scrollbarDragController2 = null;
					}
					boolean booleanValue = bool.booleanValue();
					// Only a real change updates visibility and redraws, so receiving the same
					// Boolean twice costs nothing.
					if (scrollbarDragController2.forceVisible != booleanValue) {
						scrollbarDragController2.forceVisible = booleanValue;
						scrollbarDragController2.updateVisibility();
						scrollbarDragController2.scrollbarView.invalidate();
					}
				} else {
					HomeCompanion homeCompanion2 = HomeActivity.Companion;
				}
				return unitResult;
		}
	}
}

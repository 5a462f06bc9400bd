/*
 * A single focus listener that dispatches on type to one of four behaviors. It re-applies a
 * panel's state, hides the soft keyboard when focus is lost, records focus on a resume tracker, or
 * drives the search bar's scroll reset and search close. Each case casts target to its own class,
 * so type and target must be paired correctly at construction or a ClassCastException follows.
 */
package app.core;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public FocusListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.type) {
            case 0:
                PanelHolder panel = (PanelHolder) this.target;
                // Re-applies the current state whichever way focus moved.
                panel.applyState(panel.getState());
                return;
            case 1:
                if (!z) {
                    ((BaseLauncherActivity) ((ActivityHolder) this.target).activity)
                            .getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
                return;
            case 2:
                ResumeTracker tracker = (ResumeTracker) this.target;
                // Focus is stored before onFocusChanged runs, so the callback sees the new value.
                // Losing focus also clears pending and shown.
                tracker.focused = z;
                tracker.onFocusChanged();
                if (!z) {
                    tracker.setPending(false);
                    tracker.shown = false;
                    return;
                }
                return;
            default:
                SearchBarScrollController controller = (SearchBarScrollController) this.target;

                boolean searchBarCentered =
                        ((EventDispatcher) controller.scrollHelper).getTarget() != null;

                // Only gaining focus while centered, or losing it while not centered with an
                // empty field, may close the search session; every other case just resets the scroll
                if (!z || !searchBarCentered) {
                    if (z || searchBarCentered) {
                        controller.scrollDistance = 0;
                        return;
                    }
                    CharSequence text = controller.searchEditText.getText();
                    if (text != null && text.length() != 0) {
                        controller.scrollDistance = 0;
                        return;
                    }
                }
                AbstractSessionNode session = controller.focusState.currentScreen;
                // On any other screen this returns without resetting scrollDistance.
                if (!(session instanceof SearchToolbarPresenter)) {
                    return;
                }
                controller.activity.hideSearchInput();
                controller.scrollDistance = 0;
                return;
        }
    }
}

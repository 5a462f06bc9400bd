/*
 * A static helper that first resolves defaulted arguments from the bits of defaults, then
 * dismisses the popup through the repository.
 */
package app.core;

/**
 * Closes the popup in front on behalf of a screen.
 */
public final class SaveSession {
    private SaveSession() {
    }

    /**
     * Closes popup and returns true, or returns false when there is none or it belongs to a
     * screen other than the given one. A popup that can't be skipped stays open when the user
     * asks, but the request still counts as handled. Bit 1 of defaults takes the current popup
     * for popup, bit 4 any screen for screen.
     */
    public static boolean launch(AppRepository repository, PopupBase popup, boolean byUser,
            ScreenName screen, int defaults) {
        if ((defaults & 1) != 0) {
            popup = repository.getCurrentSubscriber();
        }
        if ((defaults & 4) != 0) {
            screen = null;
        }
        // Screens are compared by reference. With defaults 5 the current subscriber is taken and
        // any screen is accepted, so only a null subscriber returns false.
        if (popup == null || (screen != null && popup.screenName != screen)) {
            return false;
        }
        if (byUser && !popup.isSkippable()) {
            return true;
        }
        repository.dismiss(popup);
        return true;
    }
}

/*
 * An immutable bundle: the three final fields are set once in the constructor, so every screen
 * given the same instance shares the same repository, store and delegate.
 */
package app.core;

/**
 * The shared dependencies that prompt and dialog screens are built with: the app repository, the
 * secondary item store and the accessibility delegate for their buttons.
 */
public final class SavedState {
    public final AppRepository appRepository;
    public final SecondaryItem secondaryItem;
    public final AccessibilityDelegate2 accessibilityDelegate;

    public SavedState(AppRepository appRepository, SecondaryItem secondaryItem, AccessibilityDelegate2 accessibilityDelegate) {
        this.appRepository = appRepository;
        this.secondaryItem = secondaryItem;
        this.accessibilityDelegate = accessibilityDelegate;
    }
}

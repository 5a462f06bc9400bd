package app.core;

/**
 * A source of notice cards on the home screen. For each notice kind it registers, it says whether
 * the notice should be shown now and builds the card item for it.
 */
public interface NotificationSettings {

    /** Whether the notice of this kind should be shown now. */
    boolean isEnabledFor(NoticeKind kind);

    /** Builds the home-screen item for the notice of this kind. */
    SlotViewItem createTutorial(NoticeKind kind, TipRequest request);
}

/*
 * A list panel that keeps one stored bottom padding value for its insets logic.
 */
package app.core;

import android.view.View;

/**
 * A list panel that remembers its list's own bottom padding, so insets added later go on top
 * of it instead of compounding.
 */
public abstract class PaddedListPanel extends ListPanel {
    /**
     * Starts at 0 until a subclass or caller records the list's padding.
     */
    public int bottomPadding;

    protected PaddedListPanel(View host) {
        super(host);
    }
}

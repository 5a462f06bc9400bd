/*
 * Wraps the root view for lookups and keeps the host object next to it.
 */
package app.core;

import android.view.View;

/** Applies window insets as padding to a card inside root; host supplies extra top padding. */
public final class PaddingBinder {
    /** The bound view tree. */
    public static final class Root {
        public final View view;

        public Root(View view) {
            this.view = view;
        }

        /**
         * The generic return is unchecked, so a wrong type fails only where the result is
         * assigned; a missing id gives null.
         */
        public <T extends View> T findViewById(int id) {
            return view.findViewById(id);
        }
    }

    public final Root root;
    public final Object host;

    public PaddingBinder(View root, Object host) {
        // Wraps the given view in a new Root each time a binder is made.
        this.root = new Root(root);
        this.host = host;
    }
}

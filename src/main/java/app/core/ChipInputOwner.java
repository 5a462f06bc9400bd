/*
 * Owns the text listeners and the selection callback of one chip input; chip holders reach both
 * through this object.
 */
package app.core;

import java.util.ArrayList;

/** A chip input: chip text goes to the registered listeners, a selected chip to the callback. */
public class ChipInputOwner {
    public final Registry listenerRegistry = new Registry();
    public final Callback callback;

    public ChipInputOwner(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onChipSelected(Object value);
    }

    public static final class Registry {
        /**
         * ArrayList keeps listeners in insertion order and allows duplicates.
         */
        public final ArrayList<ChipTextListener> listeners = new ArrayList<>();
    }
}

/*
 * Wraps WindowInsets in an InsetsImpl and reads the system bar top and bottom from it. Equality
 * and hash both delegate to the platform WindowInsets, so snapshots of equal insets match in sets
 * and maps.
 */
package app.core;

import android.view.WindowInsets;

// Immutable window insets as passed to InsetsListener.
public final class InsetsSnapshot {
    public final InsetsImpl impl;

    public InsetsSnapshot(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    public int systemWindowTop() {
        // WindowInsets.Type exists only from API 30, so both getters need that level.
        return impl.getInsets(WindowInsets.Type.systemBars()).top;
    }

    public int getSystemBottom() {
        return impl.getInsets(WindowInsets.Type.systemBars()).bottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsSnapshot && impl.insets.equals(((InsetsSnapshot) o).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }
}

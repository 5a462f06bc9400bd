/*
 * The right-to-left check runs once, when the class is first loaded; a later change of the default
 * locale does not update reversed.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Whether the layout runs right-to-left for the default locale; mirrored layouts put the
 * scrollbar handle on the left.
 */
public final class LayoutMirroring {
    public static final boolean reversed =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private LayoutMirroring() {
    }
}

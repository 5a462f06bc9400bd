/*
 * Passes a context and theme resource id straight to ContextThemeWrapper, adding nothing else.
 */
package app.core;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class SheetThemeWrapper extends ContextThemeWrapper {
    public SheetThemeWrapper(Context context, int i) {
        super(context, i);
    }
}

/*
 * Builds the body of an app-info sheet. invoke picks the text: the component's short flattened
 * name when the item has a query, otherwise the item's label. showText then appends that text as a
 * new TextView inside the sheet's dialog_content container.
 */
package app.core;

import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;

// Dialog content naming the item's package and activity.
public final class AppInfoContent implements TwoArgFunction {
    public final LauncherItem item;

    public AppInfoContent(LauncherItem item, kotlin.coroutines.Continuation<?> continuation) {
        this.item = item;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        ActivityQuery query = item.query;
        return showText(dialog, query != null ? query.component.flattenToShortString() : item.label);
    }

    /** Adds a line of text to the dialog's content area. */
    public static Object showText(Object dialog, CharSequence text) {
        // The dialog argument must be a SheetDialog, or this cast fails.
        SheetDialog sheetDialog = (SheetDialog) dialog;
        ViewGroup content = sheetDialog.rootView.findViewById(R.id.dialog_content);
        TextView view = new TextView(sheetDialog.context);
        view.setText(text);
        content.addView(view);
        return kotlin.Unit.INSTANCE;
    }
}

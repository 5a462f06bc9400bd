/*
 * View holder for a detail tile that extends LabelState with a summary TextView found in the
 * item's layout. bindRequest fills the icon view inherited from LabelState, and setSpannedText
 * writes the summary.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** Home tile of a detail row: an item's icon and title above a line of summary text. */
public class DetailState extends LabelState {
    public final TextView summary;

    public DetailState(HostContext2 host, View view, boolean fixed) {
        super(host, view, fixed);
        // findViewById returns null when the layout has no summary_text_view, and setSpannedText
        // would then throw.
        summary = view.findViewById(R.id.summary_text_view);
    }

    /** Shows the item's icon. */
    public final void bindRequest(AbstractIconItem item) {
        // getCachedIcon is read at bind time, so a rebind shows whatever icon the item holds at
        // that moment.
        icon.setImageDrawable(item.getCachedIcon());
    }

    /** Sets the summary text; line and mask are the unused defaults of the call. */
    public static void setSpannedText(DetailState holder, int line, CharSequence text, int mask) {
        holder.summary.setText(text);
    }
}

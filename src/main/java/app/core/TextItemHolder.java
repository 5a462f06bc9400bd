/*
 * Extends the header holder with a second text view looked up from the item view at construction.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import np.NPFog;

public abstract class TextItemHolder extends HeaderItemHolder {
    public final TextView textView;

    public TextItemHolder(HostContext2 type, View itemView, int resId, int type2) {
        // The last argument is ignored; this form always uses visible true and transparent false.
        this(type, itemView, resId, true, false);
    }

    public TextItemHolder(HostContext2 type, View itemView, int resId, boolean visible, boolean transparent) {
        super(type, itemView, resId, visible, transparent);
        this.textView = (TextView) itemView.findViewById(NPFog.d(2143031066));
    }

    @Override
    public String toString() {
        // Both texts are read, but the returned string masks them, so their contents never appear
        // in logs.
        this.headerView.getText();
        this.textView.getText();
        return "Stvh(ht=***, ct=***)";
    }
}

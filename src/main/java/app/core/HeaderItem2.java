/*
 * Dialog sheet subheader item holding a title and an optional subtitle, shown with the subheader
 * tile layout.
 */
package app.core;

import dralalio.launcher.R;

public final class HeaderItem2 extends BaseItem2 {

    public final CharSequence title;
    public final CharSequence subtitle;

    public HeaderItem2(CharSequence charSequence, CharSequence charSequence2, int i) {

        super(charSequence, false, i, R.layout.dialog_sheet_tile_subheader, 14);
        this.title = charSequence;
        this.subtitle = charSequence2;
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.subtitle;
        // Both texts stay hidden: the title always prints as ***, and the subtitle prints as ***
        // when set and as null when absent.
        String valueOf = String.valueOf(charSequence != null ? "***" : null);
        return "Header(h=***, sh=" + valueOf;
    }
}

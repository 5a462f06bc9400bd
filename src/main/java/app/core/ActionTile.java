/*
 * Both constructors pass the host and view to LabelState; the first forwards fixed, the second
 * always passes false, and neither keeps style or variant.
 */
package app.core;

import android.view.View;

/** The default home tile: an icon and a title that an item's click and long press act on. */
public final class ActionTile extends LabelState {

    public ActionTile(HostContext2 host, View view, boolean fixed, int style) {
        super(host, view, fixed);
    }

    public ActionTile(HostContext2 host, View view, int variant, int style) {
        super(host, view, false);
    }
}

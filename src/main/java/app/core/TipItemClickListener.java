/*
 * Click listener for one item in a tip bottom sheet. It holds the state captured when the item was
 * bound and passes it on a click to TipRequest.handleItemClick.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TipItemClickListener implements View.OnClickListener {
    public final ActivityHost host;
    public final ArrayList items;
    public final kotlin.jvm.internal.Ref.IntRef source;
    public final LinkedHashMap cache;
    public final int position;
    public final BottomSheet holder;
    public final TipRequest callback;

    public TipItemClickListener(ActivityHost activityHost, ArrayList arrayList, kotlin.jvm.internal.Ref.IntRef range, LinkedHashMap linkedHashMap, int i, BottomSheet bottomSheet, TipRequest tipRequest) {
        this.host = activityHost;
        this.items = arrayList;
        this.source = range;
        this.cache = linkedHashMap;
        this.position = i;
        this.holder = bottomSheet;
        this.callback = tipRequest;
    }

    @Override
    public final void onClick(View view) {
        // The stored position is passed together with a fixed 0, and the host's controller is read
        // at click time rather than at construction.
        TipRequest.handleItemClick(position, 0, host.controller, source, holder, callback, items, cache);
    }
}

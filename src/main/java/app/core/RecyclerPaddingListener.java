/*
 * Acts once on the first layout change of the view it is attached to, then pushes a RecyclerView's
 * content below a header-sized view. The variant picks where the height comes from. Variant 0 uses
 * a view in a PaddedListPanel's host and also saves the list's bottom padding. Variant 1 uses a
 * view in a ListPanel's host, and the default variant uses the payload view itself. In each case
 * the top padding grows by that height, and drawing is clipped from half the height downward. The
 * list then scrolls back to its first item.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import np.NPFog;

public final class RecyclerPaddingListener implements View.OnLayoutChangeListener {
    public final Object payload;
    public final RecyclerView recyclerView;
    public final int variant;

    public RecyclerPaddingListener(int i, RecyclerView recyclerView, Object obj) {
        this.variant = i;
        this.payload = obj;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.variant) {
            case 0:
                // The listener removes itself first so the adjustment runs once; otherwise every
                // later layout would add the height to the top padding again.
                view.removeOnLayoutChangeListener(this);
                RecyclerView recyclerView = this.recyclerView;
                int paddingBottom = recyclerView.getPaddingBottom();
                PaddedListPanel panel = (PaddedListPanel) this.payload;
                panel.bottomPadding = paddingBottom;
                // Parameter i is reused to hold the header height; the layout bounds passed in are
                // not otherwise read.
                i = panel.host.findViewById(NPFog.d(2143030547)).getHeight();
                // The clip top is half the header height, e.g. 120 px gives a top edge at 60 px,
                // while Integer.MAX_VALUE leaves the bottom effectively unclipped.
                recyclerView.setClipBounds(new Rect(0, i / 2, recyclerView.getWidth(), Integer.MAX_VALUE));
                recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop() + i, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                // Scrolling to position 0 puts the first item just below the enlarged top padding.
                recyclerView.scrollToPosition(0);
                return;
            case 1:
                view.removeOnLayoutChangeListener(this);
                View findViewById2 = ((ListPanel) this.payload).host.findViewById(NPFog.d(2143030547));
                // When the header view is absent, the listener is already removed, so no offset is
                // ever applied for this RecyclerView.
                if (findViewById2 != null) {
                    i = findViewById2.getHeight();
                    this.recyclerView.setClipBounds(new Rect(0, i / 2, this.recyclerView.getWidth(), Integer.MAX_VALUE));
                    this.recyclerView.setPadding(this.recyclerView.getPaddingLeft(), this.recyclerView.getPaddingTop() + i, this.recyclerView.getPaddingRight(), this.recyclerView.getPaddingBottom());
                    this.recyclerView.scrollToPosition(0);
                    return;
                }
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                View view2 = (View) this.payload;
                // A null payload ends the callback the same way, leaving padding and clipping
                // unchanged for good.
                if (view2 != null) {
                    i = view2.getHeight();
                    this.recyclerView.setClipBounds(new Rect(0, i / 2, this.recyclerView.getWidth(), Integer.MAX_VALUE));
                    this.recyclerView.setPadding(this.recyclerView.getPaddingLeft(), this.recyclerView.getPaddingTop() + i, this.recyclerView.getPaddingRight(), this.recyclerView.getPaddingBottom());
                    this.recyclerView.scrollToPosition(0);
                    return;
                }
                return;
        }
    }
}

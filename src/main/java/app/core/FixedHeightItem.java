/*
 * Describes a list item of fixed pixel height that resizes its bound view to that height. It
 * counts as the same item as another only when the other is of this type, the base-class check
 * passes, and both heights match. Ordering and comparison both go through a shared comparison
 * helper.
 */
package app.core;

import android.view.View;

public class FixedHeightItem extends ActionView implements ComparableMeasure {
    public final int height;
    public final boolean enabled;
    public final int spanSize;

    public FixedHeightItem(int i) {
        // Each instance made this way takes the next value from the shared counter as its id, so
        // these items get distinct ids.
        this(i, HelpIdCounter.counter.getAndIncrement(), 40);
        ItemCompanion.Companion.getClass();
    }

    public FixedHeightItem(int i, long j, int i2) {
        super(i2, j);
        this.height = i;
        this.spanSize = 2;
        this.enabled = true;
    }

    @Override
    public boolean isSameItem(ActionView actionView) {
        ActionView actionView2 = actionView;
        if (!(actionView2 instanceof FixedHeightItem)) {
            // Comparing with any other item type is a caller error and throws instead of returning
            // false.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!super.isSameItem(actionView)) {
            return false;
        }
        return this.height == ((FixedHeightItem) actionView2).height;
    }

    @Override
    public void bind(ItemRecord record) {
        View view = record.itemView;
        // Skips the layout change when the view already has the wanted height, avoiding needless
        // relayout on rebind.
        if (view.getHeight() != this.height) {
            ViewUtils.setViewHeight(view, this.height);
        }
    }

    @Override
    public final int compareWith(ComparableMeasure comparableMeasure) {
        return DelayHelper.compare(this, comparableMeasure);
    }

    @Override
    public final void setSelectable(boolean z) {
    }

    @Override
    public final int compareTo(Object obj) {
        return DelayHelper.compare(this, (ComparableMeasure) obj);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int getSpanSize() {
        // Returns 0 regardless of the span size field, which only getSpan reports (2).
        return 0;
    }

    @Override
    public final SectionKey getSectionKey() {
        return SectionKey.NONE;
    }

    @Override
    public String toString() {
        return "Phsi()";
    }

    @Override
    public int getSpan() {
        return this.spanSize;
    }
}

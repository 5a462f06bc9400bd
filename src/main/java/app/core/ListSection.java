package app.core;

import android.view.View;

/** A section of a list whose adapter binds its entries and its header rows. */
public class ListSection {
    public final Adapter adapter;

    public ListSection(Adapter adapter) {
        this.adapter = adapter;
    }

    public interface Adapter {
        void bind(ItemBinding binding, ListEntry entry, View rootView);

        void bind(ItemBinding binding, ListHeader header, View rootView);
    }
}

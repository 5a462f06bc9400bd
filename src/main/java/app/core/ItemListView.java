/*
 * A RecyclerView with one public field that only callers read and write.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list view that shows the current screen's items.
 */
public class ItemListView extends RecyclerView {
    /** The session the shown items belong to. */
    public Object currentSession;

    /**
     * Layout inflation calls this constructor, so the view can be declared in XML.
     */
    public ItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

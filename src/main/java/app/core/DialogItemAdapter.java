/*
 * Keeps the list's entries in items and binds row clicks so the handler receives the entry at the
 * row's current position.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// Rows of a dialog list; a click runs the handler with the view and the row's entry.
public class DialogItemAdapter {
    public final List<Object> items = new ArrayList<>();

    public void attachClickHandler(RecyclerView.ViewHolder holder, View view, TwoArgFunction handler) {
        view.setOnClickListener(clicked -> {
            // Read at click time, so a row that moved since binding reports its new entry.
            // NO_POSITION, meaning a row being removed or not yet laid out, is skipped so items is
            // never indexed with it.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                handler.invoke(clicked, items.get(position));
            }
        });
    }
}

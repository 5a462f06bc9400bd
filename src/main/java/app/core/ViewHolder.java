/*
 * RecyclerView holder that keeps its view in a public final field and exposes the removed state
 * through a helper in the RecyclerView package.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// A list row holder that also exposes its view under a plain name.
public class ViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public ViewHolder(View view) {
        super(view);
        this.view = view;
    }

    public boolean isRemoved() {
        // isRemoved is package-private in RecyclerView.ViewHolder, which is why it is reached
        // through an accessor in that package.
        return androidx.recyclerview.widget.RecyclerViewAccess.isRemoved(this);
    }
}

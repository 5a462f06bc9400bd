/*
 * Lets an item draw itself into a view it is handed.
 */
package app.core;

import android.view.View;

// An item of a home screen page that can show itself in its view.
public interface PageItem {
    void bind(View view);
}

/*
 * getState's boxed Boolean can be null, so check it before unboxing.
 */
package app.core;

import android.view.View;

/** List item whose row can be refreshed and long-pressed. */
public interface ItemView {
    void update();

    Boolean getState(View view);
}

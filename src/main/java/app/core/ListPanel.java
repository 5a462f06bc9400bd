package app.core;

import android.view.View;

/**
 * A screen panel that shows a list under a header; host is the panel's root view.
 */
public abstract class ListPanel {
    public final View host;

    protected ListPanel(View host) {
        this.host = host;
    }
}

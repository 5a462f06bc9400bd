/*
 * Subclasses handle view actions. The public panel field is assigned from outside and stays null
 * until then.
 */
package app.core;

import android.view.View;

// Host of a panel: resets it and handles the actions of its views.
public abstract class PanelHost {
    public Panel panel;

    public abstract void onViewAction(View view, int action);

    public interface Panel {
        void reset();
    }
}

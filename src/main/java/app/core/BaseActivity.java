/*
 * Base activity that gives screens their content view as the container for panels.
 */
package app.core;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Activity under every screen of the launcher: an AppCompat activity, so that screens are
 * lifecycle owners for the live data they observe.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The view group the screen's panels and messages are shown in: its content view. */
    public ViewGroup getContainer() {
        // android.R.id.content is the frame that holds the view set by setContentView. Views added
        // here are drawn on top of the screen's own layout.
        return findViewById(android.R.id.content);
    }
}

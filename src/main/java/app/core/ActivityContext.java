/*
 * Lets a screen read its name and find the view its popups attach to without depending on a
 * concrete activity class.
 */
package app.core;

import android.view.ViewGroup;

/**
 * A launcher activity as the host of a screen: it names the screen it shows and gives the view
 * that popups of that screen attach to.
 */
public interface ActivityContext {

    ScreenName getScreenName();

    ViewGroup getRootView();
}

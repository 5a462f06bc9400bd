/*
 * One method ties a view holder's view to its lifecycle owner.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Context the home tiles and their view holders are created in; binds a holder's view to the
 * lifecycle it lives in.
 */
public interface HostContext2 {

    void bindView(LifecycleOwner lifecycleOwner, View view);
}

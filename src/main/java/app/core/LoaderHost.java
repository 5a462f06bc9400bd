/*
 * Lets a loader ask its owner for a Context whenever it needs one, rather than storing a context
 * itself.
 */
package app.core;

import android.content.Context;

/** Host a loader works for; gives the context used to reach the package manager and resources. */
public interface LoaderHost {
    Context getContext();
}

/*
 * Base for purchase sheets: the constructor inflates the layout resource with no parent and takes
 * its context, scope and lifecycle owner from the host's activity. Subclasses fill the view in
 * bindContent.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** A purchase sheet: inflates its layout in the host activity and binds its content. */
public abstract class PurchaseSheetBase {
    public final ActivityHost host;
    public final AppTracker appTracker;
    public final Context context;
    public final View view;
    public final View rootView;
    public final SortScope scope;
    public final androidx.lifecycle.LifecycleOwner owner;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public int buttonStyle;

    public PurchaseSheetBase(ActivityHost host, AppTracker appTracker, int layoutRes) {
        this.host = host;
        this.appTracker = appTracker;
        this.context = host.activity;
        // view and rootView refer to the same inflated view, and owner and lifecycleOwner to the
        // same activity.
        this.view = LayoutInflater.from(context).inflate(layoutRes, null);
        this.rootView = view;
        this.scope = host.scope;
        this.owner = host.activity;
        this.lifecycleOwner = host.activity;
    }

    public abstract void bindContent();
}

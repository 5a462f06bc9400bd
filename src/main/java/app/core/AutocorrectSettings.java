/*
 * An abstract base that keeps a dialog's activity, context, scope, container and placement as
 * final fields. rootView and result stay mutable so the dialog can fill them in later.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlinx.coroutines.CoroutineScope;

/**
 * The host a dialog hands to its content and button callbacks: the activity and context it is
 * shown in, the coroutine scope its jobs run in, the container and placement of its content, the
 * inflated root view (null until inflated) and the result a button chose.
 *
 * <p>The app's dialogs ({@link SheetDialog}) are this host. What {@link #apply()} and {@link #validateKey()} do is up to the dialog that implements this
 * host; the callers only show when they are called.
 */
public abstract class AutocorrectSettings {
    public final BaseLauncherActivity activity;
    public final Context context;
    public final CoroutineScope scope;
    public final ViewGroup container;
    public final SortScope placement;
    /**
     * Null until the content is inflated, so callbacks that run earlier must check it first.
     */
    public View rootView;
    /**
     * Holds whatever the chosen button stored. The field is untyped, so readers must cast it.
     */
    public Object result;

    public AutocorrectSettings(BaseLauncherActivity activity, Context context, CoroutineScope scope, ViewGroup container, SortScope placement) {
        this.activity = activity;
        this.context = context;
        this.scope = scope;
        this.container = container;
        this.placement = placement;
    }

    /** Called once a text input has been accepted. */
    public abstract void apply();

    /** Called by the help link that asks the host to check its key. */
    public abstract void validateKey();
}

/*
 * Base for popups drawn as views inside the host's root view. The constructor takes the root view,
 * its context and inflater, and the repositories from the saved state. inflateRootView adds the
 * layout and registers a one-time layout listener. finish records the close through the repository
 * and then cancels viewScope. Subclasses supply the layout id and remove their views in dismiss.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Base of a popup shown as a view over the host's root view: inflates its layout there, runs
 * {@link #onGlobalLayout()} once after the first layout, and owns a scope for the view's jobs.
 */
public abstract class BaseFragment implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityContext hostContext;
    public final Context context;
    public final PopupBase state;
    public final AppRepository appRepository;
    public final AccessibilityDelegate2 accessibilityDelegate;
    public final ViewGroup container;
    public final LayoutInflater inflater;
    /** Jobs of the view: a child of the host's lifecycle scope, cancelled on dismiss. */
    public final SortScope viewScope;
    private View layoutView;

    public BaseFragment(ActivityContext hostContext, PopupBase state, SavedState savedState) {
        this.hostContext = hostContext;
        this.state = state;
        this.appRepository = savedState.appRepository;
        this.accessibilityDelegate = savedState.accessibilityDelegate;
        // container and context both come from the host's root view, so inflated views use that
        // view's context and theme.
        this.container = hostContext.getRootView();
        this.context = container.getContext();
        this.inflater = LayoutInflater.from(context);
        // hostContext must also be a LifecycleOwner, or this cast throws while the popup is being
        // constructed.
        this.viewScope = ChildScopes.of(LifecycleScopes.of((androidx.lifecycle.LifecycleOwner) hostContext));
    }

    public abstract int getLayoutResId();

    /** Inflates the layout into the container and waits for its first layout. */
    public final ViewGroup inflateRootView() {
        // Passing the container as parent with attachToRoot false gives the root layout params
        // suited to the container. The explicit addView then attaches it, so the inflated root
        // itself is returned, not the container.
        ViewGroup view = (ViewGroup) inflater.inflate(getLayoutResId(), container, false);
        container.addView(view);
        layoutView = view;
        // The listener stays registered until onGlobalLayout removes it, so it fires once per
        // inflate. Subclasses that override onGlobalLayout must call super to keep that.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        return view;
    }

    @Override
    public void onGlobalLayout() {
        // layoutView is set by inflateRootView, so this only works after the layout has been
        // inflated.
        layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /** Stops the view's jobs; subclasses take their views away. */
    public void dismiss() {
        kotlinx.coroutines.CoroutineScopeKt.cancel(viewScope, null);
    }

    /** Closes the popup in the repository and dismisses this view. */
    public final void finish() {
        // The close is recorded through the repository before dismiss cancels the view's jobs.
        SaveSession.launch(appRepository, state, false, null, 4);
        dismiss();
    }
}

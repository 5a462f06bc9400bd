/*
 * Keeps the app widget view shown inside one list item whose root is a FrameLayout. attachWidget
 * resolves a WidgetHostView for a ClickEvent through the WidgetRepository taken from the global
 * Koin container. It reuses a cached view by widget id, looks up provider info, starts rebind or
 * removal work for flagged items, and creates real or deferred views. It then makes the result the
 * frame's single child. Size changes of the root post one update task. Koin must be started before
 * construction, because dependencies are resolved in the field initializer and the constructor.
 */
package app.core;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.os.UserHandle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import dralalio.launcher.R;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class WidgetViewHolder extends ItemViewHolder
        implements BindableHolder,
        View.OnLayoutChangeListener,
        KoinComponent {
    /**
     * Read in this class only by toString.
     */
    public ClickEvent widgetItem;
    /**
     * Resolved from the global Koin container as soon as the holder is built. attachWidget casts
     * it to WidgetRepository, so the bound FavoritesState must be that type or attaching throws
     * ClassCastException.
     */
    public final FavoritesState widgetStore =
            (FavoritesState) GlobalContext.INSTANCE.get()
                    .get(ClassReferences.kotlinClass(FavoritesState.class), null, null);
    public final FrameLayout frame;
    /**
     * One reused instance, so onLayoutChange can cancel a pending post of it before posting again.
     */
    public final TaskRunnable updateRunnable;

    /**
     * Also resolves WidgetDependencies from Koin, and hands this holder with the shared host and
     * callbacks to a WidgetPresenter.
     */
    public WidgetViewHolder(androidx.lifecycle.LifecycleOwner lifecycleOwner, HostContext2 widgetHostContext, View view) {
        super(view);
        view.getContext();
        // The item root must be a FrameLayout; it is the container whose only child is the widget
        // view.
        this.frame = (FrameLayout) view;
        this.updateRunnable = new TaskRunnable(8, this);
        widgetHostContext.bindView(lifecycleOwner, view);

        WidgetDependencies widgetContext =
                (WidgetDependencies) GlobalContext.INSTANCE.get()
                        .get(ClassReferences.kotlinClass(WidgetDependencies.class), null, null);
        new WidgetPresenter(
                this,
                widgetContext.host,
                widgetContext.callbacks
        );
        // Listens to its own root so that a size change schedules updateRunnable.
        view.addOnLayoutChangeListener(this);
    }

    /**
     * Returns the view now shown in the frame, or null when none can be shown: no host, safe mode,
     * flagged or provider-less items, creation errors, or a view still attached to another
     * on-screen holder.
     */
    public final WidgetHostView attachWidget(ClickEvent item) {
        FrameLayout frame = this.frame;
        // At most one child is allowed in the frame; finding more breaks that invariant and fails
        // immediately.
        if (frame.getChildCount() > 1) {
            throw new IllegalStateException("Widget frame must not have more than one widget view child.");
        }
        WidgetHostView childWidget;
        // Any single child is taken to be a WidgetHostView; another view type would throw
        // ClassCastException here.
        if (frame.getChildCount() == 1) {
            childWidget = (WidgetHostView) frame.getChildAt(0);
        } else {
            childWidget = null;
        }
        WidgetRepository viewHost = (WidgetRepository) widgetStore;
        LauncherWidgetHost host = viewHost.getCurrentHost();
        WidgetHostView view;
        // Every path through this labeled block leaves view assigned; break resolve jumps straight
        // to updating the frame.
        resolve: {
            if (host != null) {
                Context context = viewHost.context;
                // In safe mode no widget view is produced, and any current child is removed below.
                if (!context.getPackageManager().isSafeMode()) {
                    int id = item.widgetId;
                    // Host-wide cache of widget views keyed by widget id.
                    SparseArray views = host.views;
                    view = (WidgetHostView) views.get(id);
                    // A deferred placeholder is never reused directly.
                    if (view == null || view instanceof DeferredWidgetView) {
                        view = null;
                    }
                    ClickEvent itemInfo;
                    // Fast path: the cached view already shows an equal item with the same
                    // instanceId, so it only needs this holder set as its container.
                    if (view != null && (itemInfo = view.getWidgetItemInfo()) != null && itemInfo.equals(item)
                            && itemInfo.instanceId == item.instanceId) {
                        view.setWidgetContainer(this);
                    } else {
                        // Flag 2 skips the provider lookup and leaves info null; flag 1 looks up
                        // the provider by component instead of by widget id.
                        boolean skipProviderLookup = item.hasFlag(2);
                        AppWidgetManager manager = viewHost.appWidgetManager;
                        PackageInfo2 component = item.provider;
                        AppWidgetProviderInfo info;
                        if (!skipProviderLookup) {
                            if (item.hasFlag(1)) {
                                info = viewHost.findProvider(component);
                            } else if (manager != null) {
                                info = manager.getAppWidgetInfo(id);
                            } else {
                                info = null;
                            }
                        } else {
                            info = null;
                        }
                        if (info != null) {
                            // Provider data is cached once per widget id; an existing entry is
                            // kept rather than replaced.
                            SparseArray providerInfos = viewHost.providerInfos;
                            if (providerInfos.indexOfKey(id) < 0) {
                                providerInfos.put(id,
                                        Bindings.createItem(info, context, item.getOptions()));
                            }
                        }
                        // The cached view holds an equal item whose instanceId differs; with
                        // provider info present, it is rebound instead of rebuilt.
                        if (view != null && Equality.areEqual(view.getWidgetItemInfo(), item) && info != null) {
                            view.bind(item, this);
                        } else {
                            int flags = item.flags;
                            // Any of the low six flag bits (0x3f) means no view is shown on this
                            // call. Without flag 2, the pending work for the item is started here
                            // first.
                            if (!item.hasFlag(2) && (flags & 0x3f) != 0) {
                                // A flagged item without provider info is removed from the
                                // repository, and nothing is attached.
                                if (info == null) {
                                    AppLogger.LOCK.warn("Removing restored widget: id=" + id + " belongs to component "
                                            + component + ", as the provider is null");
                                    viewHost.removeRestored(item);
                                    view = null;
                                    break resolve;
                                }
                                kotlinx.coroutines.CoroutineScope scope = viewHost.scope;
                                if (item.hasFlag(1)) {
                                    // Items already carrying flag 16 do not get another widget id.
                                    // The flags computed below keep 16 unless binding succeeds.
                                    if (!item.hasFlag(16)) {
                                        AppWidgetHost widgetHost = viewHost.getCurrentHost();
                                        if (widgetHost != null) {
                                            int newWidgetId = widgetHost.allocateAppWidgetId();
                                            kotlin.jvm.internal.Ref.IntRef pendingFlags = new kotlin.jvm.internal.Ref.IntRef();
                                            // Example: flags 0x01 become 0x11. If binding fails,
                                            // they stay 0x11, since only 0x20 is cleared. If it
                                            // succeeds, they drop to 0x00, or to 0x04 when the
                                            // provider has a configure activity and flag 32 was
                                            // not set.
                                            pendingFlags.element = flags | 0x10;
                                            boolean bound;
                                            if (manager != null) {
                                                UserHandle user = component.user;
                                                Bundle bundle = new Bundle();
                                                // Binding returns false when the app is not allowed
                                                // to bind without user consent; a null manager also
                                                // counts as not bound.
                                                bound = manager.bindAppWidgetIdIfAllowed(newWidgetId, user,
                                                        component.component, bundle);
                                            } else {
                                                bound = false;
                                            }
                                            boolean configured = item.hasFlag(32);
                                            int previousFlags = pendingFlags.element;
                                            pendingFlags.element = previousFlags & ~0x20;
                                            if (bound) {
                                                int clearedFlags = pendingFlags.element = previousFlags & ~0x3f;
                                                if (info.configure != null && !configured) {
                                                    pendingFlags.element = clearedFlags | 4;
                                                }
                                            }
                                            // The new id and the computed flags go to frameStep on
                                            // the repository's coroutine scope; the IntRef lets
                                            // the lambda capture the mutable flag value.
                                            CoroutineBuilders.launch(scope, null,
                                                    (kotlin.jvm.functions.Function2) (s, c) -> FrameStepContinuationKt.frameStep(viewHost, item, newWidgetId, pendingFlags,
                                                            (kotlin.coroutines.Continuation) c), 3);
                                        }
                                    }
                                } else if (item.hasFlag(4) && info.configure == null) {
                                    // Flag 4 is set but the provider has no configure activity, so
                                    // a RebindTask is launched instead.
                                    CoroutineBuilders.launch(scope, null, new RebindTask(viewHost, item, null), 3);
                                }
                            }
                            // Only items with none of the low six bits get a view on this call;
                            // all others end with null.
                            if ((flags & 0x3f) == 0) {
                                if (info == null) {
                                    // Missing provider info for an unflagged item: a
                                    // WidgetStoreAction is posted to run after this pass on the
                                    // item view's queue, and nothing is attached.
                                    WidgetStoreAction action = new WidgetStoreAction(viewHost, 3, item);
                                    itemView.post(action);
                                    view = null;
                                } else {
                                    view = (WidgetHostView) views.get(id);
                                    // A deferred placeholder again counts as absent, so it is
                                    // replaced by a new placeholder or a real view.
                                    if (view == null || view instanceof DeferredWidgetView) {
                                        view = null;
                                    }
                                    if (view == null) {
                                        // With deferLoading true, a placeholder is stored under
                                        // the id so a later attach can build the real view.
                                        if (host.deferLoading) {
                                            // The placeholder carries the id, the provider info
                                            // and a rounded background, but both lookups in this
                                            // method treat it as absent.
                                            view = new DeferredWidgetView(context);
                                            view.setWillNotDraw(false);
                                            view.setBackgroundResource(R.drawable.box_rounded_widget_deferred);
                                            view.setAppWidget(id, info);
                                            views.put(id, view);
                                        } else {
                                            try {
                                                // Creating the host view goes through a binder call
                                                // and can throw.
                                                view = (WidgetHostView) host.createView(context, id, info);
                                            } catch (Exception e) {
                                                // Failures other than these two binder errors are
                                                // logged and leave nothing attached.
                                                if (!(e.getCause() instanceof TransactionTooLargeException)
                                                        && !(e.getCause() instanceof DeadObjectException)) {
                                                    CoroutineBuilders.logException(e);
                                                    view = null;
                                                } else {
                                                    // Fall back to a plain view when the host connection failed.
                                                    view = (WidgetHostView) views.get(id);
                                                    // A cached view is reused; otherwise a new one is
                                                    // stored under the id so later lookups find it.
                                                    if (view == null) {
                                                        view = new WidgetHostView(context);
                                                        views.put(id, view);
                                                    }
                                                    view.setAppWidget(id, info);
                                                    view.load();
                                                }
                                            }
                                        }
                                    }
                                    // setVisibility(0) is View.VISIBLE; whichever view was found
                                    // or built is bound to this holder and shown.
                                    if (view != null) {
                                        view.bind(item, this);
                                        view.setVisibility(0);
                                        view.setFocusable(true);
                                        view.refresh();
                                    }
                                }
                            } else {
                                view = null;
                            }
                        }
                    }
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
        }
        // With no view, any old child is dropped so the frame does not keep showing a stale
        // widget.
        if (view == null) {
            if (childWidget != null) {
                frame.removeView(childWidget);
            }
        } else if (!Equality.areEqual(childWidget, view)) {
            if (childWidget != null) {
                frame.removeView(childWidget);
            }
            ViewParent parent = view.getParent();
            ViewGroup previousParent;
            if (parent instanceof ViewGroup) {
                previousParent = (ViewGroup) parent;
            } else {
                previousParent = null;
            }
            // An Android view can have only one parent, so it must leave its old container before
            // being added here.
            if (previousParent != null) {
                // Taking the view from a holder that is still on screen would empty that holder,
                // so this one returns null instead. Its own old child was already removed above,
                // leaving this frame empty.
                if (previousParent.isAttachedToWindow()) {
                    AppLogger.LOCK.error("Attempted to steal widget from a previous WidgetViewHolder which is still attached");
                    return null;
                }
                previousParent.removeView(view);
            }
            frame.addView(view);
        }
        return view;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Compares left minus right and top minus bottom, the negated width and height, so a pure
        // move schedules nothing. Example: 0,0,100,50 to 10,0,110,50 keeps width 100 and height
        // 50, while 0,0,100,50 to 0,0,120,50 reposts.
        if (((left - right == oldLeft - oldRight ? 1 : 0) & (top - bottom == oldTop - oldBottom ? 1 : 0)) != 1) {
            // Removing first collapses several size changes that arrive before the task runs into
            // a single run.
            this.itemView.removeCallbacks((Runnable)this.updateRunnable);
            this.itemView.post((Runnable)this.updateRunnable);
        }

    }

    @Override
    public final String toString() {
        return "Wvh(i=" + this.widgetItem + ")";
    }

    @Override
    public final Koin getKoin() {
        // Backs KoinComponent with the same global container that the field initializer and
        // constructor use.
        return GlobalContext.INSTANCE.get();
    }
}

/*
 * Base for screen nodes in a navigation stack, built entirely from the collaborators of one
 * EditorScope. bindScope registers the node with the registry and the host event bus and gives it
 * its own coroutine job. cancelScope cancels that job and undoes both registrations. attachToScope
 * publishes the node's state through syncState, attaches it to the gesture dispatcher and submits
 * its items to the shared OnboardingState. A node counts as attached only while the shared state's
 * current screen matches it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

/**
 * A navigation session node whose collaborators are all taken from one EditorScope, and whose
 * equality rests only on its ScreenType.
 */
public abstract class AbstractSessionNode extends SessionNode implements GestureCallback {
    public final Context context;
    public final SharedPreferences preferences;
    public final GestureConfig dispatcher;
    public final Tagged registry;
    public final SecondaryItem host;
    public final ResultSource progressListener;
    public final AccessibilityDelegate2 visibilityController;
    public final kotlinx.coroutines.CoroutineScope config;
    public final ScreenType identity;
    public final AbstractSessionNode parent;
    public final LazyProvider stateProvider;
    public final LazyProvider viewModelProvider;
    /**
     * Both flags are fixed at true, so isActive and isEnabled return true unless a subclass
     * overrides them.
     */
    public final boolean active = true;
    public final boolean enabled = true;
    /**
     * Null until bindScope builds it; cancelScope cancels it.
     */
    public SortScope activeJob;
    /**
     * Starts as the UNSET marker; syncState publishes it to the view model's live data for nodes
     * other than HomeFragment.
     */
    public Object currentState;
    public boolean attached;
    /**
     * Starts as the UNSET marker; attachToScope submits whatever getItems returns to the shared
     * state.
     */
    public List items;

    // Bit 0x10 of the mask makes the navigator's current session the parent.
    public AbstractSessionNode(EditorScope editorScope, ScreenType sessionId, int[] intArray, int n) {
        // The state provider is read during construction, so the parent is whichever screen is
        // current at that moment. For example, n = 0x11 takes that screen, while n = 0x01 gives a
        // null parent. The boolean passed on to SessionNode is always false on this path.
        this(editorScope, sessionId, intArray, false, (n & 0x10) != 0 ? ((OnboardingState)editorScope.stateProvider.getValue()).currentScreen : null);
    }

    public AbstractSessionNode(EditorScope editorScope, ScreenType sessionId, int[] intArray, boolean bl, AbstractSessionNode abstractSessionNode) {
        super(intArray, bl);
        this.identity = sessionId;
        this.parent = abstractSessionNode;
        this.stateProvider = editorScope.stateProvider;
        this.viewModelProvider = editorScope.viewModelProvider;
        this.context = editorScope.context;
        this.preferences = editorScope.preferences;
        this.dispatcher = editorScope.dispatcher;
        this.registry = editorScope.registry;
        this.host = editorScope.host;
        this.progressListener = editorScope.progressListener;
        this.visibilityController = editorScope.visibilityController;
        this.config = editorScope.config;
        // One shared marker fills both items and currentState until a subclass assigns real
        // values.
        ContextHolder contextHolder = ContextHolder.UNSET;
        this.items = contextHolder;
        this.currentState = contextHolder;
    }

    public void markDetached() {
        this.attached = false;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public List getItems() {
        return this.items;
    }

    /**
     * Delegates to getItems, so a subclass override of getItems also changes this result.
     */
    public List getItemList() {
        return getItems();
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * With a parent, the shared state is asked to replace the current screen with that parent.
     * Without one, the pending screen is committed. Either call's boolean is returned unchanged.
     */
    public boolean shouldRetain() {
        return this.parent != null ? this.getSharedState().replaceScreen(this.parent) : this.getSharedState().commitPendingScreen();
    }

    @Override
    public void onStart() {
    }

    public HeaderItem getHeaderItem() {
        return null;
    }

    @Override
    public void onStop() {
    }

    /**
     * Casts on each call, so the provider must yield an OnboardingState or a ClassCastException
     * follows.
     */
    public final OnboardingState getSharedState() {
        return (OnboardingState)this.stateProvider.getValue();
    }

    public void notifyViewClicked(View view) {
        ((VisibilityController)this.visibilityController).performClickFeedback(view);
    }

    public boolean onFabDrag(FloatingActionButton floatingActionButton, float f) {
        return false;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onChanged(SecondaryItem secondaryItem) {
    }

    /**
     * Resets the shared view model first, then writes to it only while this node is the current
     * screen. A HomeFragment copies the controller's stored value into the live data once and then
     * sets pending, so repeat calls skip it until another node clears pending. Any other node
     * takes ownership, clears pending and publishes currentState. setValue runs only when the
     * value differs, so observers see no duplicate updates; it must be called on the main thread.
     */
    public final void syncState() {
        this.getViewModel().reset();
        if (this.isAttached()) {
            ScrollbarController scrollbarController = this.getViewModel();
            boolean bl = this instanceof HomeFragment;
            MutableLiveData stateLiveData = scrollbarController.liveData;
            if (bl) {
                if (!scrollbarController.pending) {
                    Object object = stateLiveData.getValue();
                    Object object2 = scrollbarController.value;
                    if (!ObjectUtils.equal(object, object2)) {
                        stateLiveData.setValue(object2);
                    }
                    scrollbarController.pending = true;
                }
            } else {
                scrollbarController.owner = this;
                scrollbarController.pending = false;
                Object object = stateLiveData.getValue();
                Object object3 = this.currentState;
                if (!ObjectUtils.equal(object, object3)) {
                    stateLiveData.setValue(object3);
                }
            }
        }
    }

    public boolean onRangeChanged(int n, int n2) {
        return false;
    }

    public ToolbarState getToolbarState() {
        return null;
    }

    public final boolean isAttached() {
        AbstractSessionNode abstractSessionNode = this.getSharedState().currentScreen;
        AbstractSessionNode abstractSessionNode2 = abstractSessionNode != null ? abstractSessionNode : null;
        return ObjectUtils.equal(abstractSessionNode2, this);
    }

    /**
     * Must run before cancelScope, which cancels the activeJob created here.
     */
    public void bindScope() {
        ((SessionRegistry)this.registry).register(this);
        // A child job of the config scope's job, so cancelling this node leaves the parent running.
        kotlin.coroutines.CoroutineContext context = this.config.getCoroutineContext();
        // If the config context holds no Job, Job() receives a null parent and creates a root job.
        this.activeJob = new SortScope(context.plus(kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) context.get(kotlinx.coroutines.Job.Key))));
        ((DragEvent)this.host).eventBus.register(this);
    }

    public void onViewAttached(View view) {
    }

    public final ScrollbarController getViewModel() {
        return (ScrollbarController)this.viewModelProvider.getValue();
    }

    /**
     * syncState runs first so the view model already holds this node's state before the dispatcher
     * attaches it and the items are submitted.
     */
    public void attachToScope() {
        this.syncState();
        this.dispatcher.attach(this);
        this.getSharedState().submitList(this.getItems(), true);
    }

    @Override
    public void onNavigationChanged(ShownShortcutList shownShortcutList, List list, List list2, List list3, List list4, boolean bl) {
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AbstractSessionNode)) {
            return false;
        }
        AbstractSessionNode abstractSessionNode = (AbstractSessionNode)object;
        ScreenType sessionId = abstractSessionNode.identity;
        // Identity is compared by reference, so two nodes are equal only when they share the same
        // ScreenType object.
        return this.identity == sessionId;
    }

    @Override
    public int hashCode() {
        // Hashes only identity, to agree with equals. Objects.hash wraps it in an array, so a null
        // identity hashes to 31.
        return Objects.hash(this.identity);
    }

    @Override
    public final String toString() {
        // Shows only the ScreenType; this text also appears in the cancellation message built by
        // cancelScope.
        return "Ls(st=" + this.identity + ")";
    }

    /**
     * Reverses bindScope step by step: the job is cancelled with a CancellationException naming
     * this node, then the event bus registration and finally the registry entry are removed.
     */
    public void cancelScope() {
        SortScope sortScope = this.activeJob;
        if (sortScope == null) {
            sortScope = null;
        }
        CancellationException cancellation = new CancellationException("Scope of " + this + " cancelled");
        cancellation.initCause(null);
        kotlinx.coroutines.CoroutineScopeKt.cancel(sortScope, cancellation);
        ((DragEvent)this.host).eventBus.unregister(this);
        ((SessionRegistry)this.registry).remove(this);
    }
}

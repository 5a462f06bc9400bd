/*
 * Adapts one object to many callback roles: each instance keeps an integer kind and a single
 * untyped target, and every method casts target to the type its role needs and forwards the call.
 * A caller must pair a method with an instance whose target holds that type, or the cast throws
 * ClassCastException. Constructors fix kind and fill target; the int constructor builds a PNG
 * sample reader for kind 22 and a composite info factory for any other kind. RecyclerView
 * animation, layout edge measurement, event logging, keyboard and focus handling, task completion
 * and permission results all route through target this way. Among the methods, only handle
 * branches on kind.
 */
package app.core;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewBridge implements ViewCallback, Filter, BooleanTransform, Visitor {
    /**
     * Fixed at construction; handle treats 3 as the settings sheet path, and the int constructor
     * treats 22 as the image reader case.
     */
    public final int kind;
    /**
     * Holds whatever the current role wraps; it is not final, so registerRouter can set it after
     * construction.
     */
    public Object target;

    public ViewBridge(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Leaves target null; onAnalyticsEvent, hideKeyboard and ensureFocus check for null and then
     * do nothing.
     */
    public ViewBridge(int i, boolean z) {
        kind = i;
    }

    /**
     * appName is not stored; kind 11 is paired with the report submitter that then() reads from
     * target.
     */
    public ViewBridge(ReportSubmitter obj, String appName) {
        this.kind = 11;
        this.target = obj;
    }

    public ViewBridge(int i) {
        this.kind = i;
        switch (i) {
            case 22:
                this.target = new ImageSampleReader("image/png");
                return;
            default:
                // Built for every kind except 22; the composite lists the settings host factory
                // first and the shared DEFAULT_HOLDER second, which the static block has already
                // created.
                InfoFactory[] factories = {InfoFactories.settingsHost, DEFAULT_HOLDER};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                // reading the field makes sure EncodingDefaults is initialized
                Charset charset = EncodingDefaults.CHARSET;
                this.target = composite;
                return;
        }
    }

    public ViewBridge(AppRepository appRepository, TertiaryItem tertiaryItem) {
        this.kind = 0;
        this.target = tertiaryItem;
        // observeForever has no lifecycle owner, so this observer, which holds this instance,
        // stays on the repository state until removeObserver is called.
        BridgeObserver observer = new BridgeObserver(0, this);
        appRepository.state.observeForever(observer);
    }

    /**
     * Builds an object with a "name" field and a "parameters" object that has one entry per bundle
     * key; name "open" with count=2 gives {"name":"open","parameters":{"count":2}}. JSONObject.put
     * throws JSONException for NaN or infinite numbers.
     */
    public static String toEventJson(String name, Bundle params) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : params.keySet()) {
            parameters.put(key, params.get(key));
        }
        json.put("name", name);
        json.put("parameters", parameters);
        return json.toString();
    }

    public void animateMove(ViewHolder holder, Position from, Position to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The holder is unscrapped and registered as animating before the animator sees it, and
        // made non-recyclable so the pool cannot hand it out mid-animation.
        androidx.recyclerview.widget.RecyclerViewAccess.unscrapView(recyclerView, holder);
        androidx.recyclerview.widget.RecyclerViewAccess.addAnimatingView(recyclerView, holder);
        holder.setIsRecyclable(false);
        ItemChangeAnimator animator = (ItemChangeAnimator) recyclerView.getItemAnimator();
        animator.getClass();
        int fromLeft = from.left;
        int fromTop = from.top;
        View itemView = holder.itemView;
        // A null end position means the view stays where layout put it, so its current left and
        // top are used.
        int toLeft = to == null ? itemView.getLeft() : to.left;
        int toTop = to == null ? itemView.getTop() : to.top;
        boolean started;
        // Only a holder that is not removed and whose origin differs is laid out at the
        // destination and animated; from (0,100) to (0,40) moves, while equal positions or a
        // removed holder take the reset path.
        if (!holder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            started = animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop);
        } else {
            animator.resetAnimation(holder);
            // Queued as a pending removal and counted as started, so the runner still gets posted.
            animator.pendingRemovals.add(holder);
            started = true;
        }
        // animateMove can return false, in which case no runner is posted.
        if (started) {
            androidx.recyclerview.widget.RecyclerViewAccess.postAnimationRunner(recyclerView);
        }
    }

    public void onAnalyticsEvent(String eventName, Bundle params) {
        ColdStartRouter coldStartRouter = (ColdStartRouter) this.target;
        if (coldStartRouter != null) {
            // If encoding fails with JSONException, the event is dropped without any report.
            try {
                // The "$A$:" prefix marks the entry as an event; the offset from session start is
                // taken here on the calling thread, and only the write goes to the session's work
                // queue.
                String mark = "$A$:" + toEventJson(eventName, params);
                LogSession sessionsExecutorOut = coldStartRouter.core;
                sessionsExecutorOut.getClass();
                long lastTimestamp = System.currentTimeMillis() - sessionsExecutorOut.startTime;
                WorkQueue executor = (WorkQueue) sessionsExecutorOut.workers.target;
                executor.submit(new DeferredCall(sessionsExecutorOut, lastTimestamp, mark, 0));
            } catch (JSONException unused) {
            }
        }
    }

    public void updateLastTimestamp() {
        TimedComponent component = (TimedComponent) this.target;
        long timestamp;
        // The flag and the value are read under AppHolder.lock so they are seen together; with no
        // stored timestamp, the value -9223372036854775807 (Long.MIN_VALUE + 1) is stored instead.
        synchronized (AppHolder.lock) {
            timestamp = AppHolder.hasTimestamp ? AppHolder.timestamp : -9223372036854775807L;
        }
        component.lastTimestamp = timestamp;
        component.refresh(true);
    }

    public void deliver(com.android.billingclient.api.BillingResult result) {
        ((ResultConsumer) this.target).accept(result);
    }

    public int read(SampleInput request) throws IOException {
        // reading the field makes sure ReadPositions is initialized
        ReadPosition takeRequest = ReadPositions.SHARED;
        return ((ImageSampleReader) this.target).read(request);
    }

    public AsyncResult then(Object obj) {
        // A null settings result returns a result already completed with null. Otherwise two tasks
        // start: one logs app exception events and one sends reports on the background worker's
        // queue, and ArgChecks.whenAll combines them.
        if (((SettingsData) obj) == null) {
            return ArgChecks.forResult(null);
        }
        ReportSubmitter submitter = (ReportSubmitter) this.target;
        ReportController controller = submitter.controller;
        AsyncResult[] tasks = new AsyncResult[2];
        tasks[0] = ReportController.logAppExceptionEvents(controller);
        tasks[1] = ((ReportCoordinator) controller.coordinator).sendReports((WorkQueue) ((IconPackItems) controller.backgroundWorker).target, null);
        return ArgChecks.whenAll((List) Arrays.asList(tasks));
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            // Hides the soft keyboard for the window that holds this view; flag 0 sets no
            // restrictions on hiding.
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public AppCacheTable getTable() {
        return (AppCacheTableImpl) this.target;
    }

    public void onStateChanged(int i) {
    }

    @Override
    public int getParentStart() {
        // The start edge is the top padding, so this layout measures along the vertical axis.
        return ((ScrollingLayoutManager) this.target).getPaddingTop();
    }

    public Object resolve(ObjectFunction function, kotlin.coroutines.Continuation continuation) {
        // Both arguments are ignored; the held fill itself is returned.
        ColorFill perform = ((ColorFill) this.target);
        return perform;
    }

    public void registerRouter(ColdStartRouter router) {
        this.target = router;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public boolean accept2(boolean z) {
        // Sets the scrollbar controller's enabled flag to the new value and refreshes it; the
        // method returns true for every input.
        ScrollbarController oy = ((LookPreferenceScreen) this.target).itemFactory;
        oy.enabled = z;
        oy.refresh();
        return true;
    }

    public void onValue(Object parameter) {
        ((ObjectFunction) this.target).apply(parameter);
    }

    public void animateChange(ViewHolder oldHolder, Position from, Position to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.getClass();
        oldHolder.setIsRecyclable(false);
        ItemChangeAnimator animator = (ItemChangeAnimator) recyclerView.getItemAnimator();
        boolean started;
        // With no start position, or with equal start and end positions, the holder is animated as
        // an add; only a real offset becomes a move.
        if (from != null) {
            animator.getClass();
            int fromLeft = from.left;
            int toLeft = to.left;
            if (fromLeft != toLeft || from.top != to.top) {
                started = animator.animateMove(oldHolder, fromLeft, from.top, toLeft, to.top);
            } else {
                animator.animateAdd(oldHolder);
                started = true;
            }
        } else {
            animator.animateAdd(oldHolder);
            started = true;
        }
        if (started) {
            androidx.recyclerview.widget.RecyclerViewAccess.postAnimationRunner(recyclerView);
        }
    }

    public void onStopped() {
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        ((ScrollingLayoutManager) this.target).getClass();
        // The bottom edge includes the decoration and the bottom margin; a decorated bottom of 300
        // with margin 8 gives 308.
        return ScrollingLayoutManager.getDecoratedBottom(view) + params.bottomMargin;
    }

    @Override
    public View getChildAt(int i) {
        ScrollingLayoutManager layoutManager = (ScrollingLayoutManager) this.target;
        return layoutManager.getChildAt(i);
    }

    public void onPositionChanged(int i) {
    }

    public Object construct() {
        Type type = (Type) this.target;
        // The element class is needed to create an EnumSet, so only a parameterized type whose
        // first argument is a plain Class works. EnumSet<Color> yields an empty set of Color,
        // while a raw EnumSet or a wildcard argument throws JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (elementType instanceof Class) {
            return EnumSet.noneOf((Class) elementType);
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    public boolean isActive() {
        return false;
    }

    @Override
    public int getParentEnd() {
        ScrollingLayoutManager layoutManager = (ScrollingLayoutManager) this.target;
        // The end edge is the layout height minus the bottom padding; height 800 with padding 16
        // gives 784.
        return layoutManager.height - layoutManager.getPaddingBottom();
    }

    public void ensureFocus() {
        View view = (View) this.target;
        if (view != null) {
            View focused;
            // A text editor, or any view in edit mode, requests focus itself; otherwise the view
            // already focused in the window is used, and if there is none, the content root.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focused = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                focused = view;
            }
            if (focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }
            // The runnable is posted on the focused view's queue only while its window has focus,
            // and is skipped otherwise.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(new ViewRunnable(focused, 1));
            }
        }
    }

    public void seek(long j) {
        ((ImageSampleReader) this.target).seek(j);
    }

    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        ((ScrollingLayoutManager) this.target).getClass();
        return ScrollingLayoutManager.getDecoratedTop(view) - params.topMargin;
    }

    /**
     * Fills the entire canvas held by the draw context with the fill's color.
     */
    public void draw(ColorFill maxResult, DrawContext c) {
        ((Canvas) c.canvasHolder.target).drawColor(maxResult.color);
    }

    public void countDroppedFrame() {
        MediaCodecVideoRenderer mediaCodecVideoRenderer = (MediaCodecVideoRenderer) this.target;
        // No frame is counted while the renderer has no output surface.
        if (mediaCodecVideoRenderer.surface != null) mediaCodecVideoRenderer.updateFrameCounters(0, 1);
    }

    public void log(SessionEvent logResponse) {
        // The factory is fetched from the lazy provider on each call; the event is encoded as json
        // and scheduled at default priority on the named session transport.
        EventTransportFactory factory = (EventTransportFactory) ((LazyProvider) this.target).get();
        PayloadEncoding encoding = new PayloadEncoding("json");
        ProfileTask t = new ProfileTask(17, this);
        EventTransport transport = ((DefaultTransportFactory) factory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, t);
        TransportEvent event = new TransportEvent(logResponse, Priority.DEFAULT, null);
        TransportCallback callback = new TransportCallback(20);
        transport.schedule(event, callback);
    }

    public void reportRenderedFrame() {
        MediaCodecVideoRenderer mediaCodecVideoRenderer = (MediaCodecVideoRenderer) this.target;
        Surface surface = mediaCodecVideoRenderer.surface;
        // The rendered-frame notice carries the current elapsedRealtime; frameReported is set
        // whether or not the dispatcher has a handler to post to.
        if (surface != null) {
            ActivityHolder3 activityHolder3 = mediaCodecVideoRenderer.eventDispatcher;
            Handler handler = (Handler) activityHolder3.target;
            if (handler != null) {
                handler.post(new DeferredCall(activityHolder3, surface, SystemClock.elapsedRealtime()));
            }
            mediaCodecVideoRenderer.frameReported = true;
        }
    }

    public boolean handle(Signal signal) {
        // Kind 3 opens the settings sheet through the client's dispatcher; any other kind only
        // null-checks the held callback through getClass. Both paths return false.
        switch (this.kind) {
            case 3:
                SettingsHost client = ((ContextOwner) this.target).client;
                client.getClass();
                PreferenceScreenInitializer initializer = new PreferenceScreenInitializer(client, 4);
                DialogPopup.showSheet((AppRepository) client.dispatcher, initializer);
                return false;
            default:
                ((CallbackHolder) this.target).callback.getClass();
                return false;
        }
    }

    public void onComplete(AsyncResult task) {
        // An exception takes precedence over cancellation: a failed task resumes the continuation
        // with a failure, a canceled task cancels it, and a successful task resumes it with its
        // result.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.canceled) {
                ((kotlinx.coroutines.CancellableContinuationImpl) this.target).cancel(null);
                return;
            }
            ((kotlinx.coroutines.CancellableContinuationImpl) this.target).resumeWith(task.getResult());
            return;
        }
        ((kotlinx.coroutines.CancellableContinuationImpl) this.target).resumeWith(kotlin.ResultKt.createFailure(exception));
    }

    public void onPermissionsResult(Object obj) {
        Map map = (Map) obj;
        // Keys and values are copied in the map's own iteration order, so names and results stay
        // paired; true becomes 0 and false becomes -1, matching PERMISSION_GRANTED and
        // PERMISSION_DENIED. {CAMERA=true, MIC=false} gives [0, -1].
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        InsetsHandler router = (InsetsHandler) this.target;
        // The oldest pending launch is taken. If none is pending, the result is dropped, and a
        // fragment no longer found by its who id gets nothing.
        LaunchRecord request = router.pendingLaunches.pollFirst();
        if (request == null) {
            return;
        }
        String ownerId = request.who;
        androidx.fragment.app.Fragment fragment = router.store.findByWho(ownerId);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(request.requestCode, strArr, iArr);
        }
    }

    public void onOffsetChanged(int i, float f) {
    }

    public void init(SampleOutput httpCallback) {
        ((ImageSampleReader) this.target).init(httpCallback);
    }

    /**
     * One instance is shared by every composite that the int constructor builds; the static block
     * creates it when the class initializes, before any constructor runs.
     */
    public static final BasicInfoFactory DEFAULT_HOLDER;

    static {
        DEFAULT_HOLDER = new BasicInfoFactory(18);
    }
}

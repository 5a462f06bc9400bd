/*
 * Starts coroutines on the main dispatcher for an AppRepository popup host, and wraps popup work
 * so it runs only once the host shows it in an activity. The popup methods build anonymous
 * PopupBase objects whose invoke puts off the real work (state.create, or the request's factory)
 * until an ActivityContext exists. suppressLayout calls the public API on newer platforms and
 * otherwise a reflective method cached in two static fields.
 */
package app.core;

import android.os.Build;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine launch on kotlinx.coroutines' public API, and layout suppression for view groups
 * during transitions.
 */
public final class CoroutineLauncher2 {

    /**
     * Shared by every call; it is null both before the lookup and when the lookup failed.
     */
    private static Method suppressLayoutMethod;
    /**
     * Tells those two null cases apart, so a failed lookup is not repeated on every call.
     */
    private static boolean suppressLayoutMethodFetched;

    private CoroutineLauncher2() {
    }

    /**
     * Starts the block in the scope at once. Bit 1 of mask means no context was given, so only
     * the scope's own context applies.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, CoroutineBuilders.contextOf(context, mask), CoroutineStart.DEFAULT, block);
    }

    /** Starts the block on the main thread as the popup host's current job. */
    public static Job launch(AppRepository host, Function2 block) {
        // Mask 0 passes Dispatchers.Main as the context. The job earlier stored in host.job is
        // overwritten here, not cancelled.
        host.job = launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), block, 0);
        return host.job;
    }

    /** Makes a popup current that, once shown in an activity, runs the state's create for it. */
    public static void launch(AppRepository host, ActivityState state) {
        host.show(new PopupBase() {
            @Override
            public Object invoke(ActivityContext activityContext, kotlin.coroutines.Continuation continuation) {
                // state.create runs with whatever activity context the popup is invoked with, not
                // at the time launch is called.
                return state.create(activityContext, continuation);
            }
        });
    }

    /** Makes a popup current that, once shown in an activity, shows the dialog the request builds. */
    public static void show(AppRepository host, PromptRequest request) {
        host.show(new PopupBase() {
            @Override
            public Object invoke(ActivityContext activityContext, kotlin.coroutines.Continuation continuation) {
                // The factory is called at show time with the request and the activity context.
                // Its result must be a PopupBase, which is then invoked with the same context and
                // continuation.
                return ((PopupBase) request.factory.invoke(request, activityContext)).invoke(activityContext, continuation);
            }
        });
    }

    /** Shows the dialog through the dialog scope on the main thread, without waiting for it to close. */
    public static Job launch(DialogScope dialogs, ObjectFunction dialog) {
        // The lambda passed to show ignores its argument and always returns this dialog. show gets
        // the coroutine's continuation, and the returned Job completes when show returns.
        return launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(),
                (s, c) -> dialogs.show(d -> dialog, (kotlin.coroutines.Continuation) c), 0);
    }

    /** Starts the block in the scope at once, in the scope's own context. */
    public static Job launch(CoroutineScope scope, Function2 block) {
        return BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * Stops (true) or resumes (false) layout passes of the group. The method is public from API
     * 29; before that the same hidden method is looked up once, and a missing one leaves layout
     * as it is.
     */
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        // API 29 is the first level where ViewGroup.suppressLayout is public.
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
            return;
        }
        if (!suppressLayoutMethodFetched) {
            try {
                // setAccessible allows the call even when the method is not public.
                suppressLayoutMethod = ViewGroup.class.getDeclaredMethod("suppressLayout", boolean.class);
                suppressLayoutMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                suppressLayoutMethod = null;
            }
            suppressLayoutMethodFetched = true;
        }
        if (suppressLayoutMethod != null) {
            try {
                suppressLayoutMethod.invoke(group, suppress);
            } catch (ReflectiveOperationException e) {
                // A failing invoke, such as an InvocationTargetException that wraps the method's
                // own exception, is logged, and layout stays as it was.
                CoroutineBuilders.logError(e);
            }
        }
    }

    /** Runs the task on the handler's thread. */
    public static void runOn(android.os.Handler handler, Runnable task) {
        // post returns false when the handler's looper is quitting. That result is dropped, and
        // the task then never runs.
        handler.post(task);
    }

    /** Records the chosen key as a set flag; mask bit 4 means the flag was left at its default (true). */
    public static void submit(android.content.SharedPreferences preferences, Object key, boolean value, Object marker, int mask) {
        // For example, mask 4 with value false stores true, while mask 0 with value false stores
        // false. A null key becomes the key "null" through String.valueOf.
        preferences.edit().putBoolean(String.valueOf(key), (mask & 4) != 0 || value).apply();
    }
}

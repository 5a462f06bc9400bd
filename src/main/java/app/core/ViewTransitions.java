/*
 * Registers a OneShot helper that is both a pre-draw listener and an attach-state listener. The
 * first pre-draw pass unregisters both listeners and then runs the action, while a detach
 * unregisters them without running it. The helper remembers the observer it registered with and
 * refreshes it on re-attach, because a view's ViewTreeObserver can change.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a view-transition step once, just before the view's next frame is drawn.
 */
public abstract class ViewTransitions {

    /**
     * Runs {@code action} once before {@code view} next draws; the listener removes itself after
     * running, or when the view is detached first (then the action does not run).
     */
    public static void onAnimationFinished(View view, Runnable action) {
        OneShot listener = new OneShot(view, action);
        // Registers on the view's current observer, the same one OneShot captured in its
        // constructor.
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    /** Pre-draw listener that runs its action on the first pre-draw pass and then unregisters. */
    private static final class OneShot implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        private final View view;
        private final Runnable action;
        private ViewTreeObserver observer;

        OneShot(View view, Runnable action) {
            this.view = view;
            this.action = action;
            this.observer = view.getViewTreeObserver();
        }

        @Override
        public boolean onPreDraw() {
            // Unregisters before running the action, so an action that causes another draw cannot
            // run this listener a second time.
            remove();
            action.run();
            // Returning true lets the frame draw as usual.
            return true;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // A view's observer can change across attaches, so tracking the new one keeps later
            // removal aimed at the right observer.
            observer = v.getViewTreeObserver();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            remove();
        }

        private void remove() {
            // Calling a ViewTreeObserver that is no longer alive throws IllegalStateException, so
            // the view's current observer is used instead.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            view.removeOnAttachStateChangeListener(this);
        }
    }
}

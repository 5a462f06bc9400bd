/*
 * Listens to an animation and does work only when it ends. At that point it launches an
 * AnimationEndTask coroutine in the autocorrect settings' scope. The task gets the text view,
 * duration, dialog builder and anchor view captured at construction. The start, cancel and repeat
 * callbacks are empty.
 */
package app.core;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

public final class AnimatorEndLauncher implements Animator.AnimatorListener {
    public final AutocorrectSettings owner;
    public final TextView textView;
    public final long duration;
    public final DialogBuilder target;
    public final View anchorView;

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    public AnimatorEndLauncher(AutocorrectSettings autocorrectSettings, TextView textView, long duration, DialogBuilder target, View anchorView) {
        this.owner = autocorrectSettings;
        this.textView = textView;
        this.duration = duration;
        this.target = target;
        this.anchorView = anchorView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AutocorrectSettings autocorrectSettings = this.owner;
        // The scope is read when the animation ends, not at construction, so the coroutine runs in
        // whatever scope the settings object holds at that moment.
        CoroutineBuilders.launch(autocorrectSettings.scope, null, new AnimationEndTask(this.textView, autocorrectSettings, this.duration, this.target, this.anchorView, null), 3);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}

/*
 * Coroutine block that waits for duration and then crossfades: the text view fades to transparent
 * while the anchor view fades in over the same duration. It runs as a two-step state machine,
 * where label 0 starts the delay and label 1 continues after the resume.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

/** Runs after an animation ends: waits the given time, then fades the text out and the anchor view in. */
public final class AnimationEndTask extends ScopeBlock {
    public final TextView textView;
    public final AutocorrectSettings host;
    public final long duration;
    public final DialogBuilder target;
    public final View anchorView;

    public AnimationEndTask(TextView textView, AutocorrectSettings host, long duration, DialogBuilder target, View anchorView, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.textView = textView;
        this.host = host;
        this.duration = duration;
        this.target = target;
        this.anchorView = anchorView;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        // Builds a fresh block with the same captured values, so every start begins again at label
        // 0.
        return new AnimationEndTask(textView, host, duration, target, anchorView, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        if (label == 0) {
            // Set before the delay so that a resume skips straight to the fade instead of waiting
            // again.
            label = 1;
            Object value = kotlinx.coroutines.DelayKt.delay(duration, this);
            // The suspended marker goes back to the caller, and the block later resumes here with
            // label 1.
            if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return value;
        }
        textView.animate().alpha(0f).setDuration(duration);
        // Alpha is zeroed before the view is made visible so it never shows at full opacity. For
        // example, a duration of 300 gives a 300 ms wait and then a 300 ms crossfade.
        anchorView.setAlpha(0f);
        anchorView.setVisibility(View.VISIBLE);
        anchorView.animate().alpha(1f).setDuration(duration);
        return UnitResult.INSTANCE;
    }
}

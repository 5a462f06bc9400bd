/*
 * Runs as a coroutine block that starts a fade-in on a text view. invokeSuspend checks the
 * incoming result, then animates alpha to full with the given interpolator and the spec's delay
 * and duration. copy rebuilds the block around a new continuation with the same view, interpolator
 * and spec.
 */
package app.core;

import android.view.animation.Interpolator;
import android.widget.TextView;

/** Fades the text view in as the spec says. */
public final class TextRevealTask extends ScopeBlock {
    public final AutocorrectSettings host;
    public final TextView textView;
    public final Interpolator interpolator;
    public final TextRevealSpec spec;

    public TextRevealTask(AutocorrectSettings host, TextView textView, Interpolator interpolator, TextRevealSpec spec,
            kotlin.coroutines.Continuation completion) {
        super(completion);
        this.host = host;
        this.textView = textView;
        this.interpolator = interpolator;
        this.spec = spec;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new TextRevealTask(host, textView, interpolator, spec, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The resume result is checked before any view work is set up.
        ResultChecker.throwOnFailure(result);
        // The animator fades from whatever alpha the view has now, so the view must already be
        // transparent for a visible fade. The animation starts by itself, and the block returns
        // without waiting for it to end.
        textView.animate().alpha(1.0F).setInterpolator(interpolator).setStartDelay(spec.delay).setDuration(spec.duration);
        return UnitResult.INSTANCE;
    }
}

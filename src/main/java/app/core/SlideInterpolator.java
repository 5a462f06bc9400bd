/*
 * Drives a slide between two values through a SlideTarget. setup must run first, because it stores
 * target as delegate and configures it; until then getInterpolation and getProgress have no
 * delegate to forward to.
 */
package app.core;

public final class SlideInterpolator extends MotionInterpolator
{
    public SlideTarget target;
    public TimedInterpolator delegate;
    public CurveSpec curveSpec;
    
    // Slides from start towards end; the velocity sign follows the direction of travel.
    public final void setup(final float start, final float end, final float velocity, final float damping, final float lower, final float upper) {
        final SlideTarget delegate = this.target;
        this.delegate = delegate;
        delegate.startValue = start;
        // forward is true when the value decreases, and the distance passed on is always positive.
        // For example, start 10 and end 4 give forward and configure(-velocity, 6, ...).
        final boolean forward = start > end;
        delegate.isForward = forward;
        if (forward) {
            delegate.configure(-velocity, start - end, lower, upper, damping);
        }
        else {
            delegate.configure(velocity, end - start, lower, upper, damping);
        }
    }
    
    @Override
    public final float getInterpolation(final float input) {
        return this.delegate.getInterpolation(input);
    }

    @Override
    public final float getProgress() {
        // Reports the delegate's duration, not a fraction of the slide.
        return this.delegate.getDuration();
    }
}

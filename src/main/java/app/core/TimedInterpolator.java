/*
 * Interpolator contract that also reports its duration and whether it has finished.
 */
package app.core;

public interface TimedInterpolator {
    float getDuration();

    float getInterpolation(float input);

    boolean isFinished();
}

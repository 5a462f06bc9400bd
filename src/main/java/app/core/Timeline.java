package app.core;

/**
 * A sequence of key frames an animation reads its current frame from.
 */
public interface Timeline {

    /** Whether the timeline holds no frames. */
    boolean isEmpty();

    /** The frame the last update settled on. */
    KeyFrame getCurrentFrame();

    /** Moves to the frame for tick; returns whether the value may have changed. */
    boolean updateFrame(float tick);

    /** Whether frame and fraction are the same as at the last call. */
    boolean isUnchanged(float fraction);

    /** Start of the first frame. */
    float getStartTime();

    /** End of the last frame. */
    float getDuration();
}

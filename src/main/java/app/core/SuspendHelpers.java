/*
 * handleResume ignores its first two arguments. It rethrows a failure stored in the frame's result
 * and otherwise returns that result.
 */
package app.core;

/** Re-entry points of suspended calls whose frames are resumed. */
public final class SuspendHelpers {
    private SuspendHelpers() {
    }

    /** Completes a resumed call with the value its frame was resumed with. */
    public static Object handleResume(Object first, Object second, ResumeContinuation3 frame) {
        ResultChecker.throwOnFailure(frame.result);
        return frame.result;
    }
}

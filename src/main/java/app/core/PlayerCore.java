/*
 * Keeps the newest playback state and the discontinuity details last applied. maskingWindowIndex
 * starts at -1 and mediaHolders starts empty, while the pending counters start at 0.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// Application-side player state that playback updates are applied to.
public class PlayerCore {
    public final List mediaHolders = new ArrayList();
    public final PeriodInfo scratchPeriod = new PeriodInfo();
    public PlaybackState currentState;
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public long discontinuityPositionUs;
    public int lastDiscontinuityReason;

    public PlayerCore(PlaybackState initial) {
        this.currentState = initial;
    }

    public void applyPlaybackState(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs) {
        this.currentState = state;
        // Without a discontinuity, the earlier reason and position stay. For example, after a jump
        // with reason 1 at 5000 followed by a plain update, both still read 1 and 5000.
        if (positionDiscontinuity) {
            this.lastDiscontinuityReason = discontinuityReason;
            this.discontinuityPositionUs = discontinuityPositionUs;
        }
    }
}

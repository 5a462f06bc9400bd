package app.core;

import java.util.List;

/**
 * Assumes a non-empty frame list ordered by start time; every lookup reads the first or last
 * element without checking size.
 */
public final class KeyFrameTrack implements Timeline {
   public final List frames;
   public KeyFrame currentFrame;
   public KeyFrame lastFrame = null;
   public float lastFraction = -1;

   public KeyFrameTrack(List frames) {
      this.frames = frames;
      this.currentFrame = findFrame(0f);
   }

   /**
    * The last frame matches any tick at or past its start, and ticks before every other frame fall
    * back to the first frame.
    */
   public final KeyFrame findFrame(float tick) {
      List frames = this.frames;
      KeyFrame lastFrame = (KeyFrame) frames.get(frames.size() - 1);
      if (tick >= lastFrame.getStartTime())
         return lastFrame;

      // Search backwards for a frame which contains our tick
      for (int frameIdx = frames.size() - 2; frameIdx >= 1; --frameIdx) {
         KeyFrame theFrame = (KeyFrame) frames.get(frameIdx);
         // If this is a new frame, check if it applies.
         if (currentFrame != theFrame
                 && tick >= theFrame.getStartTime()
                 && tick < theFrame.getEndTime())
            return theFrame;
      }

      // If not, we're using the first frame.
      return (KeyFrame) frames.get(0);
   }

   @Override
   public KeyFrame getCurrentFrame() {
      return currentFrame;
   }

   //region Timeline

   @Override
   public boolean updateFrame(float tick) {
      KeyFrame currentFrame = this.currentFrame;
      // The window is half-open: a tick exactly at the end time moves on to the next frame.
      if (tick >= currentFrame.getStartTime() && tick < currentFrame.getEndTime()) {
         // Fast case: same frame as before - only changed if the frame isn't constant.
         return !currentFrame.isConstant();
      }
      // Slow case: find frame.
      this.currentFrame = findFrame(tick);
      return true;
   }

   @Override
   public boolean isUnchanged(float fraction) {
      KeyFrame lastFrame = this.lastFrame;
      KeyFrame currentFrame = this.currentFrame;
      // The initial lastFraction of -1 makes the first call report a change for any fraction in
      // the usual range.
      if (lastFrame == currentFrame && this.lastFraction == fraction) {
         return true;
      }
      // Records the state, so a second call with the same frame and fraction returns true.
      this.lastFrame = currentFrame;
      this.lastFraction = fraction;
      return false;
   }

   @Override
   public boolean isEmpty() {
      return false;
   }

   @Override
   public float getDuration() {
      List frames = this.frames;
      // Duration is measured from zero to the last frame's end, not from the first frame's start.
      return ((KeyFrame) frames.get(frames.size() - 1)).getEndTime();
   }

   @Override
   public float getStartTime() {
      return ((KeyFrame) frames.get(0)).getStartTime();
   }

   //endregion
}

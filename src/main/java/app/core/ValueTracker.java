/*
 * Contract for something that can be moved to a float value, report a float progress and be reset.
 */
package app.core;

public interface ValueTracker {

  boolean seekTo(float value);
  float getProgress();

  void reset();
}

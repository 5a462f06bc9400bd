/*
 * Contract for a session exposing a settable callback, a version and open state.
 */
package app.core;

public interface SessionState
{
  public abstract SessionCallback getCallback();
  
  public abstract long getVersion();
  
  public abstract boolean isOpen();
  
  public abstract void setCallback(SessionCallback callback);
}

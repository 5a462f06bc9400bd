/*
 * Abstract component that adds itself to its owner's createdCount when constructed and keeps a
 * one-time initialized flag; checkInitialized throws IllegalStateException until initialize has
 * set that flag.
 */
package app.core;

public abstract class LazyInitializer2
  extends OwnedComponent
{
  public boolean initialized;
  
  public LazyInitializer2(ComponentOwner owner)
  {
    super(owner);
    ((ComponentOwner)this.owner).createdCount++;
  }
  
  public abstract boolean isReady();
  
  public final void checkInitialized()
  {
    if (initialized) {
      return;
    }
    throw new IllegalStateException("Not initialized");
  }
  
  public final void initialize()
  {
    if (!initialized)
    {
      if (!isReady())
      {
        ((ComponentOwner)owner).initializedCount.incrementAndGet();
        initialized = true;
        return;
      }
      return;
    }
    // Calling initialize again after the flag is set throws instead of counting the component
    // twice.
    throw new IllegalStateException("Can't initialize twice");
  }
}

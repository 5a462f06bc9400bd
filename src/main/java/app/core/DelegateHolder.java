package app.core;

public final class DelegateHolder
{
  public final DelegateTarget delegate;
  
  public DelegateHolder(DelegateTarget delegate)
  {
    this.delegate = delegate;
  }
}

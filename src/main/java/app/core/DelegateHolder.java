/*
 * Pairs a fixed DelegateTarget with a mutable current BatchConfig that starts null.
 */
package app.core;

public final class DelegateHolder
{
  public final DelegateTarget delegate;
  public BatchConfig current;
  
  public DelegateHolder(DelegateTarget delegate)
  {
    this.delegate = delegate;
  }
}

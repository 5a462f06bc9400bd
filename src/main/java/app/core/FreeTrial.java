/*
 * Billing period with a positive day count; super runs first, then zero or negative days throw
 * IllegalArgumentException.
 */
package app.core;

public final class FreeTrial
  extends BillingPeriod
{
  public FreeTrial(int days)
  {
    super(days, 3);
    if (days == 0) {
      throw new IllegalArgumentException("A free trial must last at least 1 day");
    }
    if (days > 0) {
      return;
    }
    throw new IllegalArgumentException("A free trial can't last negative days");
  }
}

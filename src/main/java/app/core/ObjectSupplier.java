/*
 * Supplier that builds a fresh StateObject on every get call.
 */
package app.core;

import java.util.function.Supplier;

public final class ObjectSupplier implements Supplier {
  @Override
  public final Object get() {
    return new StateObject();
  }

}

/*
 * Binding over a named member whose apply forwards to get and whose reset is passed to the
 * delegate; checkedSelf returns the binding itself.
 */
package app.core;

public class MethodBinding extends BindingBase implements KeyedValueSource {

  public MethodBinding(
    Class type,
    String name,
    String desc
  ) {
    super(SerializableSingleton.INSTANCE, type, name, desc, 0);
  }

  @Override
  public final Object apply(Object from) {
    return get(from);
  }

  @Override
  public Object get(Object from) {
    reset();
    throw null;
  }

  @Override
  public final CallableHandle checkedSelf() {
    TypeKeys.instance.getClass();
    return this;
  }

  @Override
  public final void reset() {
    ((KeyedValueSource) delegate()).reset();
  }
}

/*
 * ShapeFactory holding another ShapeFactory as its delegate, which is fixed at construction.
 */
package app.core;

public final class TypefaceWrapper
  extends ShapeFactory
{
  public final ShapeFactory delegate;
  
  public TypefaceWrapper(ShapeFactory delegate)
  {
    this.delegate = delegate;
  }
}

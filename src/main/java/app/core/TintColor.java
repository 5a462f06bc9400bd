/*
 * Attribute holding one int color; the no-argument constructor uses -256.
 */
package app.core;

public final class TintColor extends AttrBase {

  public final int value;

  public TintColor() {
    this(-256);
  }

  public TintColor(int color) {
    this.value = color;
  }
}

/*
 * Mutable style record whose hashCode chains label, tag, density, height, width, weight and
 * gravity, multiplying by 31 between steps. The other fields are not hashed. label must be
 * non-null, or hashCode throws NullPointerException.
 */
package app.core;

import android.graphics.PointF;

public final class LabelStyle {
 public String tag, label;
public int width, height, gravity, columns;
public PointF anchorStart, anchorEnd;
public float density, weight, ratio, offset;
public boolean flipped;
@Override
public final int hashCode() {
final int h = label.hashCode() * 31;
final int h1 = ((int) (DialogMessages.combineHash(tag, h, 31) + density)) * 31;
final int h2 = ViewUtils.combineHash(height, h1, 31) + width;
final long bits = Float.floatToRawIntBits(weight);
return (h2 * 31 + ((int) (bits ^ (bits >>> 32)))) * 31 + gravity;
}
}

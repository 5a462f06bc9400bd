/*
 * Value holder for a pair of font scale factors, with equality, hashing and text form based on
 * both.
 */
package app.core;

public final class CustomFontScale {
  public final float alphabetScale;
  public final float scale;

  public CustomFontScale(float f, float f2) {
    this.scale = f;
    this.alphabetScale = f2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CustomFontScale)) {
      return false;
    }
    CustomFontScale customFontScale = (CustomFontScale) obj;
    // Float.compare makes NaN equal to itself and keeps 0.0 and -0.0 apart, matching
    // floatToIntBits in hashCode.
    if (Float.compare(this.scale, customFontScale.scale) != 0) {
      return false;
    }
    return Float.compare(this.alphabetScale, customFontScale.alphabetScale) == 0;
  }

  @Override
  public final int hashCode() {
    // Equal objects have equal bits, so their hashes match.
    return Float.floatToIntBits(this.alphabetScale) + Float.floatToIntBits(this.scale) * 31;
  }

  @Override
  public final String toString() {
    return "CustomFontScale(scale=" + this.scale + ", alphabetScale=" + this.alphabetScale + ")";
  }
}

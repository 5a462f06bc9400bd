/*
 * Builds an avatar for a person from a base color. It optionally shifts the color's lightness by a
 * per-person amount, picks a contrasting foreground, then draws the name's first letter or, when
 * there is none, a fallback drawable.
 */
package app.core;

import android.content.Context;

import np.NPFog;

public final class AvatarFactory {
    public static WidgetOffer createAvatar(Context context, PersonCompat source, int color, boolean useBackdrop) {
        CharSequence originalName = source.name;
        // A null or empty name returns null instead of an avatar, so callers must handle that.
        if (originalName == null || originalName.length() == 0) {
            return null;
        }

        // When the key is present it seeds the hash, so the shade follows the key rather than the
        // name.
        CharSequence alternateName = source.key;
        if (alternateName == null) {
            alternateName = originalName;
        }

        int hashCode = alternateName.hashCode();
        if (useBackdrop) {
            double lightness = androidx.core.graphics.ColorUtils.calculateLuminance(color);
            // The hash part runs from -0.5 to 1.25 in steps of 0.25, and very dark or very light
            // colors are pushed further. For example, with hash%8 = 3 and luminance 0.5 the shift
            // is 0.25 and the adjustment is 5.
            float shift = ((Math.abs(hashCode) % 8) / 4.0f - 0.5f)
                    + (float) Math.max(0.1f - lightness, 0.0)
                    - (float) Math.max(0.1f - (1.0f - lightness), 0.0);
            int adjustment = (int) (20.0f * shift);
            double[] labColor = new double[]{0.0d, 0.0d, 0.0d};
            androidx.core.graphics.ColorUtils.colorToLAB(color, labColor);
            // An L* of 4 or more is darkened by the adjustment and anything below 4 is lightened,
            // clamped to the range 0 to 100.
            labColor[0] = labColor[0] >= 4.0d
                    ? Math.max(0.0d, labColor[0] - (double) adjustment)
                    : Math.min(100.0d, labColor[0] + (double) adjustment);
            color = androidx.core.graphics.ColorUtils.LABToColor(labColor[0], labColor[1], labColor[2]);
        }

        // -1 is the ARGB int for opaque white.
        int foregroundColor = LauncherCompat.ensureContrast(-1, color, true, 2.0d);
        Character firstLetter = InitialLetterUtil.firstLetter(originalName);
        ColorSpec colorSpec = new ColorSpec(foregroundColor, color);
        if (firstLetter != null && Character.isLetter(firstLetter.charValue())) {
            return new TextIconDrawable(
                    String.valueOf(firstLetter), colorSpec, null, 60);
        }
        return new DrawableResult(context.getDrawable(NPFog.d(2143162032)),
                colorSpec, 0.0f, null, 12
        );
    }
}

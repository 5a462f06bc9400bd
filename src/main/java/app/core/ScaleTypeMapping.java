/*
 * Builds, in a static initializer, a table indexed by ImageView.ScaleType ordinal. FIT_START,
 * FIT_CENTER, FIT_END and CENTER_INSIDE map to 1 to 4, and every other scale type stays 0. Each
 * store sits in its own NoSuchFieldError guard, so a missing constant leaves just its slot at 0.
 */
package app.core;

import android.widget.ImageView;

public abstract class ScaleTypeMapping {
	public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

	static {
		// This ordinal table is filled but never stored.
		int[] ordinals = new int[IntEnums.values(5).length];
		try {
			ordinals[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[3] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[4] = 5;
		} catch (NoSuchFieldError e) {}
		// The table is sized from values().length, so every ordinal is a valid index even for
		// unlisted types.
		int[] scaleTypes = new int[ImageView.ScaleType.values().length];
		try {
			scaleTypes[ImageView.ScaleType.FIT_START.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			scaleTypes[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			scaleTypes[ImageView.ScaleType.FIT_END.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			scaleTypes[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$android$widget$ImageView$ScaleType = scaleTypes;
	}
}

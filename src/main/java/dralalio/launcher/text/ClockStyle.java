/*
 * Lists the clock typeface choices, pairing each with a fixed serialized integer, an optional font
 * resource, a string resource and a size multiplier. A value is written out through getSerialized,
 * and the display code reads the font resource, the string and the multiplier from it. ENTRIES is
 * built once from values(), so getEntries returns the same list in declaration order each time.
 */
package dralalio.launcher.text;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import core.SerialValue;

import dralalio.launcher.R;

public enum ClockStyle implements SerialValue {
    /**
     * DEFAULT has no font resource, so getFontResId returns null for it and callers must handle
     * that case.
     */
    DEFAULT(0, null, R.string.default_font_style, 1.0f),
    ALBERT_SANS_LIGHT(1, R.font.albert_sans_light, R.string.albert_sans_light, 1.0f),
    /**
     * Scaling factors vary per font, for example 1.4 here and 0.5 for PRESS_START_2P.
     */
    PIRATA_ONE_REGULAR(2, R.font.pirata_one_regular, R.string.pirata_one_regular, 1.4f),
    MONOTON_REGULAR(3, R.font.monoton_regular, R.string.monoton_regular, 0.95f),
    PRESS_START_2P(4, R.font.press_start_2p_regular, R.string.press_start_2p_regular, 0.5f),
    RUBIK_GLITCH(5, R.font.rubik_glitch_regular, R.string.rubik_glitch_regular, 0.85f);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Codes 0 to 5 are stored explicitly, so reordering the constants does not change what is
     * written out.
     */
    private final int serialized;
    private final Integer fontResId;
    private final int clockTypefaceName;
    private final float scalingFactor;

    ClockStyle(int serialized, Integer fontResId, int clockTypefaceName, float scalingFactor) {
        this.serialized = serialized;
        this.fontResId = fontResId;
        this.clockTypefaceName = clockTypefaceName;
        this.scalingFactor = scalingFactor;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getClockTypefaceName() {
        return clockTypefaceName;
    }

    public final Integer getFontResId() {
        return fontResId;
    }

    public final float getScalingFactor() {
        return scalingFactor;
    }

    @Override
    public Integer getSerialized() {
        return serialized;
    }
}

package app.core;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

/**
 * Styled-text line builder.
 *
 * <p>Keeps a list of finished {@link SpannableString} lines plus a live
 * {@link SpannableStringBuilder} for the current line. Style spans (italic
 * style, underline, foreground and background colour) are tracked by their
 * start offset in the live buffer, or -1 while inactive, and are applied when a
 * line is finished or a snapshot is taken.
 */
public final class StyledTextEditor {

    public static final int[] boldLevels;
    public static final int[] indentLevels;
    public static final int[] italicLevels;
    public static final int[] sizeLevels;
    public static final boolean[] underlineFlags;
    public static final int[] quoteLevels;
    public static final int[] backgroundPalette;
    public static final int[] colorPalette;
    public static final int defaultTextColor;
    public static final int noColor;
    public boolean isPending;
    public boolean linkEnabled;
    public boolean wrapEnabled;
    public int backgroundColor;
    public int backgroundStart;
    public int boldStart;
    public int caretPosition;
    public int foregroundColor;
    public int foregroundStart;
    public int indentLevel;
    public int listDepth;
    public int lineCount;
    public int maxHistory;
    public int maxLines;
    public int pendingCount;
    public int quoteDepth;
    public int savedColor;
    public int spanDepth;
    public int underlineStart;
    public final ArrayList lines;
    public final SpannableStringBuilder buffer;

    static {
        // Both palettes and the level tables each have seven entries, and every table is read by
        // the same style index.
        int[] backgroundPaletteInit = new int[7];
        int[] colorPaletteInit = new int[7];
        // Channel level 2 is full intensity, so this is opaque white; noColor is opaque black, and
        // transparent has alpha 0 on black.
        defaultTextColor = argbColor(2, 2, 2, 0);
        noColor = argbColor(0, 0, 0, 0);
        int transparent = argbColor(0, 0, 0, 3);
        boldLevels = new int[]{0, 0, 0, 0, 0, 2, 0};
        italicLevels = new int[]{0, 0, 0, 0, 0, 0, 2};
        sizeLevels = new int[]{3, 3, 3, 3, 3, 3, 1};
        underlineFlags = new boolean[]{false, false, false, true, true, true, false};
        // Slots 2 and 3 hold noColor in both the foreground and background palettes.
        int colorAtIndex2 = noColor;
        int colorAtIndex3 = noColor;
        colorPaletteInit[0] = noColor;
        colorPaletteInit[1] = transparent;
        colorPaletteInit[2] = colorAtIndex2;
        colorPaletteInit[3] = colorAtIndex3;
        colorPaletteInit[4] = transparent;
        colorPaletteInit[5] = noColor;
        colorPaletteInit[6] = noColor;
        colorPalette = colorPaletteInit;
        quoteLevels = new int[]{0, 1, 2, 3, 4, 3, 4};
        indentLevels = new int[]{0, 0, 0, 0, 0, 3, 3};
        backgroundPaletteInit[0] = noColor;
        backgroundPaletteInit[1] = noColor;
        backgroundPaletteInit[2] = colorAtIndex2;
        backgroundPaletteInit[3] = colorAtIndex3;
        backgroundPaletteInit[4] = noColor;
        backgroundPaletteInit[5] = transparent;
        backgroundPaletteInit[6] = transparent;
        backgroundPalette = backgroundPaletteInit;
    }

    public StyledTextEditor() {
        this.lines = new ArrayList();
        this.buffer = new SpannableStringBuilder();
        this.reset();
    }

    /**
     * Builds a colour from channel levels 0..3 (levels above 1 are full intensity).
     * Alpha level 0 and 1 are opaque, 2 is half transparent and 3 is fully transparent.
     */
    public static int argbColor(int red, int green, int blue, int alphaLevel) {
        // Each argument must lie in 0..3, as checked by checkIndex with bound 4.
        ArgChecks.checkIndex(red, 4);
        ArgChecks.checkIndex(green, 4);
        ArgChecks.checkIndex(blue, 4);
        ArgChecks.checkIndex(alphaLevel, 4);
        int alpha = 255;
        switch (alphaLevel) {
            case 0:
            case 1: {
                alpha = 255;
                break;
            }
            case 2: {
                alpha = 127;
                break;
            }
            case 3: {
                alpha = 0;
            }
        }
        // Levels 0 and 1 map to 0 and levels 2 and 3 to 255, so argbColor(3, 0, 1, 2) gives
        // argb(127, 255, 0, 0).
        return Color.argb(alpha, (red > 1) ? 255 : 0, (green > 1) ? 255 : 0, (blue > 1) ? 255 : 0);
    }

    /**
     * Appends a character to the live buffer. A newline finishes the current line:
     * it is stored with its spans, the buffer is cleared, active spans restart at
     * offset 0 and the oldest lines are dropped to stay below the history limit.
     */
    public final void appendChar(char ch) {
        if (ch == '\n') {
            ArrayList lineList = this.lines;
            // The snapshot is taken before the buffer is cleared, so the stored line keeps the
            // spans that are still open.
            lineList.add(this.toSpannableString());
            this.buffer.clear();
            // Open spans are not closed at a newline; they carry over and restart at the start of
            // the next line.
            if (this.boldStart != -1) {
                this.boldStart = 0;
            }
            if (this.underlineStart != -1) {
                this.underlineStart = 0;
            }
            if (this.foregroundStart != -1) {
                this.foregroundStart = 0;
            }
            if (this.backgroundStart != -1) {
                this.backgroundStart = 0;
            }
            // This keeps the list below both maxHistory and 15. With the default 15, adding the
            // 15th line drops the oldest, leaving 14.
            while (lineList.size() >= this.maxHistory || lineList.size() >= 15) {
                lineList.remove(0);
            }
            // lineCount mirrors the list size after trimming.
            this.lineCount = lineList.size();
            return;
        }
        this.buffer.append(ch);
    }

    /**
     * Snapshot the current live buffer plus any active styling spans as a
     * {@link SpannableString}.
     */
    public final SpannableString toSpannableString() {
        // The copy is styled so that the live buffer never receives the snapshot-only spans.
        SpannableStringBuilder builder = new SpannableStringBuilder(this.buffer);
        int length = builder.length();
        // An empty buffer yields a snapshot with no open-span styling.
        if (length > 0) {
            if (this.boldStart != -1) {
                // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE, so the span extends over text later
                // inserted at its end.
                builder.setSpan(new StyleSpan(2), this.boldStart, length, 33);
            }
            if (this.underlineStart != -1) {
                builder.setSpan(new UnderlineSpan(), this.underlineStart, length, 33);
            }
            if (this.foregroundStart != -1) {
                builder.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, length, 33);
            }
            if (this.backgroundStart != -1) {
                builder.setSpan(new BackgroundColorSpan(this.backgroundColor), this.backgroundStart, length, 33);
            }
        }
        return new SpannableString(builder);
    }

    /**
     * Turns the style span (StyleSpan style 2) and the underline span on or off.
     * Turning one on records the current buffer offset; turning it off applies the
     * span from that offset to the end of the buffer.
     */
    public final void toggleStyle(final boolean bold, final boolean underline) {
        // A start of -1 means inactive. Asking for an already active state again keeps the
        // original start offset.
        if (this.boldStart != -1) {
            if (!bold) {
                // The span is fixed from the recorded start to the current end. Characters
                // appended afterwards fall outside it, except through the inclusive end.
                this.buffer.setSpan(new StyleSpan(2), this.boldStart, this.buffer.length(), 33);
                this.boldStart = -1;
            }
        } else if (bold) {
            this.boldStart = this.buffer.length();
        }
        if (this.underlineStart != -1) {
            if (!underline) {
                this.buffer.setSpan(new UnderlineSpan(), this.underlineStart, this.buffer.length(), 33);
                this.underlineStart = -1;
            }
        } else if (underline) {
            this.underlineStart = this.buffer.length();
        }
    }

    /**
     * Clears all lines and the live buffer and restores the default styling state.
     */
    public final void reset() {
        // All four span starts go back to -1, so no style is open after a reset.
        this.lines.clear();
        this.buffer.clear();
        this.boldStart = -1;
        this.underlineStart = -1;
        this.foregroundStart = -1;
        this.backgroundStart = -1;
        this.lineCount = 0;
        this.isPending = false;
        this.linkEnabled = false;
        this.maxLines = 4;
        this.wrapEnabled = false;
        this.spanDepth = 0;
        this.pendingCount = 0;
        this.caretPosition = 0;
        // The default history limit matches the hard cap of 15 in appendChar.
        this.maxHistory = 15;
        this.listDepth = 0;
        this.quoteDepth = 0;
        this.indentLevel = 0;
        this.savedColor = StyledTextEditor.noColor;
        this.foregroundColor = StyledTextEditor.defaultTextColor;
        this.backgroundColor = StyledTextEditor.noColor;
    }

    /**
     * Closes the open colour spans whose colour changes and starts new ones unless
     * the new colour is the default.
     */
    public final void setColors(final int setFgColor, final int setBgColor) {
        // A span is closed only when its colour actually changes; setting the same colour leaves
        // the open span in place.
        if (this.foregroundStart != -1 && this.foregroundColor != setFgColor) {
            this.buffer.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, this.buffer.length(), 33);
            this.foregroundStart = -1;
        }
        // Passing the default text colour starts no new foreground span.
        if (setFgColor != StyledTextEditor.defaultTextColor && this.foregroundStart == -1) {
            this.foregroundStart = this.buffer.length();
            this.foregroundColor = setFgColor;
        }
        if (this.backgroundStart != -1 && this.backgroundColor != setBgColor) {
            this.buffer.setSpan(new BackgroundColorSpan(this.backgroundColor), this.backgroundStart, this.buffer.length(), 33);
            this.backgroundStart = -1;
        }
        // Passing noColor starts no new background span.
        if (setBgColor != StyledTextEditor.noColor && this.backgroundStart == -1) {
            this.backgroundStart = this.buffer.length();
            this.backgroundColor = setBgColor;
        }
    }
}

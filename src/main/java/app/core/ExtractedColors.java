/*
 * fromBitmap first shrinks the image with scaledSize and reads its pixels. It then sorts every
 * pixel that is at least half opaque into a histogram bucket and keeps per-bucket counts and
 * channel sums, along with luminance totals. It then picks up to MAX_COLORS bucket averages,
 * skipping any that lie too close to an earlier pick. Finally it derives the two hint bits from
 * the dark-pixel count and the mean luminance.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;

import java.util.ArrayList;

/**
 * Main colours and colour hints taken from a wallpaper image, for platforms that give no
 * wallpaper colours themselves. Colours are the most common ones in a coarse colour histogram,
 * most common first; the hints use the same bits as WallpaperColors (1: dark text reads well,
 * 2: the wallpaper suits a dark theme).
 */
public final class ExtractedColors {
    /** Images are scaled down to at most this many pixels before they are read. */
    private static final int MAX_AREA = 112 * 112;
    private static final int MAX_COLORS = 3;
    /** Two picked colours must lie further apart than this (squared RGB distance). */
    private static final int MIN_DISTANCE_SQUARED = 40 * 40;
    /**
     * A pixel below this luminance counts as dark.
     */
    private static final float DARK_PIXEL_LUMINANCE = 0.3f;
    /**
     * Hint 1 is set only while fewer than this share of the counted pixels are dark.
     */
    private static final float MAX_DARK_SHARE = 0.05f;
    /**
     * Hint 2 is set when the mean luminance of the counted pixels falls below this.
     */
    private static final float DARK_THEME_MEAN_LUMINANCE = 0.25f;

    /** ARGB colours, most common first; at least one. */
    public final ArrayList<Integer> colors;
    public final int colorHints;

    public ExtractedColors(ArrayList<Integer> colors, int colorHints) {
        this.colors = colors;
        this.colorHints = colorHints;
    }

    /** The size an image of the given size is read at: scaled down, keeping its aspect, to fit MAX_AREA. */
    public static Size scaledSize(int width, int height) {
        int area = width * height;
        if (area <= MAX_AREA) {
            return new Size(width, height);
        }
        double scale = Math.sqrt(MAX_AREA / (double) area);
        return new Size(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)));
    }

    /** Reads the colours of bitmap; throws IllegalArgumentException when it has no opaque pixel. */
    public static ExtractedColors fromBitmap(Bitmap bitmap) {
        Size size = scaledSize(bitmap.getWidth(), bitmap.getHeight());
        Bitmap source = bitmap;
        // The image is copied only when its size must change, and only that copy is recycled. The
        // caller's bitmap is never recycled.
        if (size.getWidth() != bitmap.getWidth() || size.getHeight() != bitmap.getHeight()) {
            source = Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), true);
        }
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        if (source != bitmap) {
            source.recycle();
        }

        // 4 bits per channel: 4096 buckets, each keeping its pixel count and channel sums.
        int[] counts = new int[4096];
        long[] red = new long[4096];
        long[] green = new long[4096];
        long[] blue = new long[4096];
        int total = 0;
        int darkPixels = 0;
        double luminanceSum = 0;
        for (int pixel : pixels) {
            // Pixels below half alpha are left out of the colours and also out of both hints.
            if (Color.alpha(pixel) < 128) {
                continue;
            }
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            // Takes the top 4 bits of each channel. For example, r=0xAB, g=0x12, b=0xF0 gives
            // bucket 0xA1F, which is 2591.
            int bucket = (r >> 4) << 8 | (g >> 4) << 4 | (b >> 4);
            counts[bucket]++;
            red[bucket] += r;
            green[bucket] += g;
            blue[bucket] += b;
            // Alpha is forced to opaque so that only the RGB channels feed the luminance.
            float luminance = Color.luminance(pixel | 0xFF000000);
            luminanceSum += luminance;
            if (luminance < DARK_PIXEL_LUMINANCE) {
                darkPixels++;
            }
            total++;
        }
        // This check guarantees that total is positive, so the later divisions by total and by
        // bucket counts are safe.
        if (total == 0) {
            throw new IllegalArgumentException("Bitmap has no opaque pixels");
        }

        ArrayList<Integer> colors = new ArrayList<>();
        boolean[] used = new boolean[4096];
        // Each round takes the unused bucket with the most pixels. A tie goes to the lower index,
        // because the comparison is strict. The colour is the average of that bucket's actual
        // pixels, not the bucket's centre. A rejected candidate still marks its bucket used, so
        // the loop goes on until three colours are picked or the buckets run out. The first pick
        // is always accepted.
        while (colors.size() < MAX_COLORS) {
            int best = -1;
            for (int i = 0; i < 4096; i++) {
                if (!used[i] && counts[i] > 0 && (best < 0 || counts[i] > counts[best])) {
                    best = i;
                }
            }
            if (best < 0) {
                break;
            }
            used[best] = true;
            int n = counts[best];
            int color = Color.rgb((int) (red[best] / n), (int) (green[best] / n), (int) (blue[best] / n));
            if (isDistinct(colors, color)) {
                colors.add(color);
            }
        }

        int hints = 0;
        // Example: with 1000 counted pixels, hint 1 needs fewer than 50 dark ones.
        if (darkPixels < total * MAX_DARK_SHARE) {
            hints |= 1;
        }
        if (luminanceSum / total < DARK_THEME_MEAN_LUMINANCE) {
            hints |= 2;
        }
        return new ExtractedColors(colors, hints);
    }

    /**
     * The check is against every colour picked so far. A squared distance at or below 1600 rejects
     * the colour; for example, channel differences of (30, 20, 10) give 1400, which is too close.
     */
    private static boolean isDistinct(ArrayList<Integer> picked, int color) {
        for (int other : picked) {
            int dr = Color.red(other) - Color.red(color);
            int dg = Color.green(other) - Color.green(color);
            int db = Color.blue(other) - Color.blue(color);
            if (dr * dr + dg * dg + db * db <= MIN_DISTANCE_SQUARED) {
                return false;
            }
        }
        return true;
    }
}

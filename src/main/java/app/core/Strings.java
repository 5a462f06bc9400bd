/*
 * Static helpers for a mix of small jobs: building strings from numbers, turning integer codes
 * into readable names, sizing and showing views, filling maps, and thin calls into decoder, Koin
 * and sample-reading types. The methods keep no shared state and can be called in any order.
 * resolveSize feeds computeViewSize, which calls it once per axis and gives up when either axis
 * has no usable size. The work-state lookups and isFinishedState share one numbering of states.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

public abstract class Strings {
    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static StringBuilder appendIntAndString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String appendLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends into the caller's builder, so sb still holds text and c afterwards, and the returned
     * string holds all of sb's content, not just the two new parts.
     */
    public static String appendStringAndChar(StringBuilder sb, String text, char c) {
        sb.append(text);
        sb.append(c);
        return sb.toString();
    }

    public static Dimension resolveSize(int size, int available, int padding) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        if(size == -2) {
            return Dimension.UNDEFINED;
        }
        // Padding is subtracted from the layout-params size first, so an explicit width of 100
        // with 8 px of padding on each side gives PixelDimension(84).
        int fromParams = size - padding;
        if(fromParams > 0) {
            // This check can never fire after the enclosing test and only repeats the PixelDimension
            // precondition.
            if(fromParams <= 0) {
                throw new IllegalArgumentException("px must be > 0.");
            }
            return new PixelDimension(fromParams);
        }
        // Reached for MATCH_PARENT (-1) or any size not larger than the padding; for example, size
        // -1, available 200 and padding 16 give PixelDimension(184).
        int fromView = available - padding;
        if(fromView > 0) {
            if(fromView <= 0) {
                throw new IllegalArgumentException("px must be > 0.");
            }
            return new PixelDimension(fromView);
        }
        // Null when neither source leaves room after padding, such as a view not yet laid out
        // whose width is 0.
        return null;
    }

    /**
     * Only the low three bits count, so gravity 19 masks to 3 and matches only when resolveRtl is
     * true, while a masked value of 4 always matches.
     */
    public static boolean isStartGravity(int gravity, boolean resolveRtl) {
        int g = gravity & 7;
        return g == 4 || (resolveRtl && g == 3);
    }

    /**
     * Codes 3, 4 and 6 are the ones workStateName maps to SUCCEEDED, FAILED and CANCELLED.
     */
    public static final boolean isFinishedState(int state) {
        return state == 3 || state == 4 || state == 6;
    }

    public static int combineFlags(int flagA, int flagB, int flagC, int flagD) {
        // Bit 128 is always set, so combineFlags(1, 2, 0, 0) returns 131 and the result is never
        // zero.
        return 128 | flagA | flagB | flagC | flagD;
    }

    public static String scaleTypeName(int scaleType) {
        return switch(scaleType) {
            case 1 -> "FILL";
            case 2 -> "FIT";
            // Unknown codes give the four-letter text "null", not a null reference, and the other
            // lookups with the same default behave the same way.
            default -> "null";
        };

    }

    public static String workStateName(int state) {
        return switch(state) {
            case 1 -> "ENQUEUED";
            case 2 -> "RUNNING";
            case 3 -> "SUCCEEDED";
            case 4 -> "FAILED";
            case 5 -> "BLOCKED";
            case 6 -> "CANCELLED";
            // Unlike workStateNameOrNull, an unknown code here throws NullPointerException, so
            // callers must pass 1 to 6.
            default -> throw null;
        };

    }

    public static String workStateNameOrNull(int state) {
        return switch(state) {
            case 1 -> "ENQUEUED";
            case 2 -> "RUNNING";
            case 3 -> "SUCCEEDED";
            case 4 -> "FAILED";
            case 5 -> "BLOCKED";
            case 6 -> "CANCELLED";
            default -> "null";
        };

    }

    public static String workTagName(int tag) {
        return switch(tag) {
            case 1 -> "CustomIconUploadWork.OneTime";
            case 2 -> "UsageReportUploadWork.Weekly";
            case 3 -> "UsageReportUploadWork.OneTime";
            case 4 -> "NiagaraldUserDataRefreshWork.Periodically";
            case 5 -> "FirebaseTokenRefreshWork.OneTime";
            case 6 -> "RetentionEventsWork.OneTime";
            // Any code outside 1 to 6 throws NullPointerException.
            default -> throw null;
        };

    }

    public static String matchTypeName(int matchType) {
        return switch(matchType) {
            case 1 -> "EXACT";
            case 2 -> "INEXACT";
            default -> "null";
        };

    }

    /**
     * Any index outside 0 to 3 leaves the view untouched.
     */
    public static final void applyVisibility(int visibility, View view, ViewGroup parent) {
        // 0: removed from its parent, 1: attached and visible, 2: gone, 3: invisible
        switch(StringUtils.toIndex(visibility)) {
            case 0 -> {
                ViewParent viewParentConverted = view.getParent();
                // A parent that is not a ViewGroup counts as absent, so the view is only removed
                // from a ViewGroup parent, and otherwise nothing happens.
                if (!(viewParentConverted instanceof ViewGroup)) viewParentConverted = null;
                ViewGroup viewGroupConverted = (ViewGroup) viewParentConverted;
                if (viewGroupConverted != null) {
                    if (Logger.isEnabled(2)) {
                        view.toString();
                        viewGroupConverted.toString();
                    }
                    viewGroupConverted.removeView(view);
                }
            }
            case 1 -> {
                if (Logger.isEnabled(2)) {
                    view.toString();
                }
                ViewParent viewParentConverted = view.getParent();
                if (!(viewParentConverted instanceof ViewGroup)) viewParentConverted = null;
                ViewGroup viewGroupConverted = (ViewGroup) viewParentConverted;
                // addView is called only when the view has no ViewGroup parent, because Android
                // throws IllegalStateException when a view that already has a parent is added
                // again.
                if (viewGroupConverted == null) {
                    if (Logger.isEnabled(2)) {
                        view.toString();
                        parent.toString();
                    }
                    parent.addView(view);
                }
                view.setVisibility(View.VISIBLE);
            }
            case 2 -> {
                if (Logger.isEnabled(2)) {
                    view.toString();
                }
                view.setVisibility(View.GONE);
            }
            case 3 -> {
                if (Logger.isEnabled(2)) {
                    view.toString();
                }
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static ImageSize computeViewSize(ViewHolder viewHolder) {
        ViewGroup.LayoutParams layoutParams = viewHolder.view.getLayoutParams();
        // Missing layout params count as -1, so resolveSize falls back to the measured width.
        int widthFromLayoutParams = layoutParams != null ? layoutParams.width : -1;
        View view = viewHolder.view;
        Dimension widthSize = resolveSize(widthFromLayoutParams, view.getWidth(), view.getPaddingLeft() + view.getPaddingRight());
        // Height is resolved only after width succeeds, and a null on either axis makes the whole
        // result null.
        if (widthSize != null) {
            ViewGroup.LayoutParams heightLayoutParams = view.getLayoutParams();
            int heightFromLayoutParams = heightLayoutParams != null ? heightLayoutParams.height : -1;
            Dimension heightSize = resolveSize(heightFromLayoutParams, view.getHeight(), view.getPaddingTop() + view.getPaddingBottom());
            if (heightSize != null) {
                return new ImageSize(widthSize, heightSize);
            }
        }
        return null;
    }

    public static String sectionTypeName(int sectionType) {
        return switch(sectionType) {
            case 1 -> "HEADER";
            case 2 -> "CATEGORIES";
            case 3 -> "FOOTER";
            default -> "null";
        };

    }

    public static ParseResult parseBytes(Decoder decoder, byte[] data, int fragmentSize) {
        // A fresh builder for each call collects what the decoder reports through
        // IconSizeCallback, and its result is read only after decode returns.
        Builder builder = Factory.createBuilder();
        // Decoding starts at offset 0 and covers fragmentSize bytes of data.
        decoder.decode(data, 0, fragmentSize, Mode.DEFAULT, new IconSizeCallback(11, builder));
        return new ParseResult(builder.getResult());
    }

    public static KoinRegistry getSharedInstance(AppContext appContext) {
        // Each call wraps the root scope of the global Koin context in a new KoinRegistry, so Koin
        // must already be started.
        return new KoinRegistry(org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
    }

    public static int readWithFlag(SampleSink reader, Reader input, int flag, boolean shouldTrack) throws IOException {
        return reader.readSample(input, flag, shouldTrack);
    }

    public static void applyEntry(SampleSink handler, androidx.media3.common.util.ParsableByteArray entry, int sampleType) {
        // The third argument is always 0.
        handler.appendSampleData(entry, sampleType, 0);
    }

    /**
     * Stores message under key and the boxed code under key2, then returns that same boxed code.
     * If the two keys are equal, the code overwrites the message, and a LinkedHashMap keeps a key
     * at its first insertion position when its value is replaced.
     */
    public static Integer putBoth(int code, LinkedHashMap ICSMediaFeed, String key, String key2, Integer message) {
        ICSMediaFeed.put(key, message);
        Integer code2 = Integer.valueOf(code);
        ICSMediaFeed.put(key2, code2);
        return code2;
    }

    public static void putEntries(int value, LinkedHashMap ICSMediaFeed, String key, String message, Integer code) {
        ICSMediaFeed.put(key, Integer.valueOf(value));
        ICSMediaFeed.put(message, code);
    }

    public static void putPair(LinkedHashMap ICSMediaFeed, String key1, Integer message, int code, String key2) {
        ICSMediaFeed.put(key1, message);
        ICSMediaFeed.put(key2, Integer.valueOf(code));
    }

    public static void putIntPair(int value, LinkedHashMap ICSMediaFeed, String key, int code, String message) {
        ICSMediaFeed.put(key, Integer.valueOf(value));
        ICSMediaFeed.put(message, Integer.valueOf(code));
    }

    /**
     * The int is only the new set's initial capacity: the set starts empty, and a negative value
     * throws IllegalArgumentException.
     */
    public static HashSet putAndCreateSet(HashMap ICSMediaFeed, String key, Object message, int set) {
        ICSMediaFeed.put(key, message);
        return new HashSet(set);
    }

    public static int computeHash(int value, int offset, int hash) {
        // Int multiplication wraps on overflow without any error.
        return (StringUtils.toIndex(value) + offset) * hash;
    }

    public static String joinPair(String value1, Token qualifier1, String value2, Token qualifier2) {
        // Tokens are appended through their toString, and a null argument appears as the text
        // "null".
        return new StringBuilder(value1).append(qualifier1).append(value2).append(qualifier2).toString();
    }

    // Name of a list section for messages.
    public static String sectionName(int section) {
        // For example, 2 gives "2".
        return String.valueOf(section);
    }
}

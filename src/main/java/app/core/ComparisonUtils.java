/*
 * Static helpers for Android UI, media, byte and coroutine work: picking an address label,
 * replacing spans, filling MediaFormat keys, joining and reading byte arrays, binary search,
 * batching map entries, packing range bounds into a long, computing crop-transition rectangles and
 * comparing nullable values. The only shared mutable state is the weak map of lifecycle-bound
 * coroutine scopes, which is guarded by synchronizing on the map itself. The static block fills
 * the shared empty-array and telemetry Feature constants, and writeBytes is the single abstract
 * member left to subclasses.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Address;
import android.media.MediaFormat;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.GenericLifecycleObserver;
import com.google.android.gms.common.Feature;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public abstract class ComparisonUtils {

    public static final int[] EMPTY_INTS;
    public static final long[] EMPTY_LONGS;
    public static final Object[] EMPTY_OBJECTS;
    public static final Feature CLIENT_TELEMETRY_FEATURE;
    public static final Feature[] CLIENT_TELEMETRY_FEATURES;

    /**
     * Keys are held weakly, so an entry also disappears once its Lifecycle is garbage-collected;
     * every read and write of this map locks on it.
     */
    private static final Map<Lifecycle, CoroutineScope> LIFECYCLE_SCOPES = new WeakHashMap<>();

    /**
     * Tries fields from the most local to the broadest and returns the first non-null one; e.g. an
     * address with no locality but a sub-locality yields the sub-locality. The result can still be
     * null when every field and the first address line are absent.
     */
    public static final String bestAddressName(Address address) {
        String locality = address.getLocality();
        if (locality == null) {
            locality = address.getSubLocality();
            if (locality == null) {
                locality = address.getFeatureName();
                if (locality == null) {
                    locality = address.getThoroughfare();
                    if (locality == null) {
                        locality = address.getSubAdminArea();
                        if (locality == null) {
                            locality = address.getAdminArea();
                            if (locality == null) {
                                locality = address.getAddressLine(0);
                            }
                        }
                    }
                }
            }
        }
        return locality;
    }

    public static void logFormatted(String str, Object... objArr) {
        if (objArr.length <= 0) {
            return;
        }
        if (str == null) {
            return;
        }
        if (objArr.length == 0) {
            return;
        }
        try {
            String.format(Locale.US, str, objArr);
        } catch (Throwable th) {
            Arrays.toString(objArr);
        }
    }

    /**
     * Removes only spans of obj's class that cover exactly [i, i2) with flags 33
     * (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE), then sets obj, so repeated calls on one range leave a
     * single span instead of stacking copies.
     */
    public static void replaceSpan(SpannableStringBuilder spannableStringBuilder, Object obj, int i, int i2) {
        for (Object obj2 : spannableStringBuilder.getSpans(i, i2, obj.getClass())) {
            if (spannableStringBuilder.getSpanStart(obj2) == i && spannableStringBuilder.getSpanEnd(obj2) == i2
                    && spannableStringBuilder.getSpanFlags(obj2) == 33) {
                spannableStringBuilder.removeSpan(obj2);
            }
        }
        spannableStringBuilder.setSpan(obj, i, i2, 33);
    }

    /**
     * -1 marks an absent value, so the key is left unset rather than stored as -1.
     */
    public static void setIntegerIfPresent(MediaFormat mediaFormat, String str, int i) {
        if (i != -1) {
            mediaFormat.setInteger(str, i);
        }
    }

    /**
     * Two passes: the first sums the lengths, the second copies each array at a running offset;
     * e.g. {1,2} and {3} give {1,2,3}. No arguments yield an empty array, and a null element
     * throws NullPointerException.
     */
    public static byte[] concatArrays(byte[]... bArr) {
        int i = 0;
        for (byte[] bArr2 : bArr) {
            i += bArr2.length;
        }
        byte[] bArr3 = new byte[i];
        int length = bArr.length;
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            byte[] bArr4 = bArr[i3];
            int length2 = bArr4.length;
            System.arraycopy(bArr4, 0, bArr3, i2, length2);
            i2 += length2;
        }
        return bArr3;
    }

    /**
     * The ratios are target over source per axis (i3/i and i4/i2). Mode index 0 takes the larger
     * ratio so the result covers the target, and 1 takes the smaller so it fits inside. Example:
     * 100x50 into 200x200 gives ratios 2.0 and 4.0, so the result is 4.0 for mode 0 and 2.0 for
     * mode 1; any other index throws.
     */
    public static final double computeScale(int i, int i2, int i3, int i4, int i5) {
        double d = (double) i3 / i;
        double d2 = (double) i4 / i2;
        switch (StringUtils.scaleModeIndex(i5)) {
            case 0:
                return Math.max(d, d2);
            case 1:
                return Math.min(d, d2);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Lazy publish without a lock: each attempt builds a candidate on a supervisor job and the
     * main immediate dispatcher, then tries to swap it into the empty slot. Only the thread whose
     * compareAndSet succeeds launches its instance. A thread that loses sees the slot filled,
     * leaves the inner loop and returns the winner from the outer loop, and its candidate is never
     * launched.
     */
    public static final SharedInstance getOrCreateSingleton(final Holder holder) {
        State state = holder.getState();
        while (true) {
            AtomicReference<SharedInstance> atomicReference = state.instanceRef;
            SharedInstance existingInstance = (SharedInstance) atomicReference.get();
            if (existingInstance != null) {
                return existingInstance;
            }

            // Create new instance
            kotlin.coroutines.CoroutineContext context = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
            kotlinx.coroutines.Dispatchers dispatcherProvider = kotlinx.coroutines.Dispatchers.INSTANCE;
            kotlin.coroutines.CoroutineContext contextCleanup =
                context.plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate());
            SharedInstance newInstance = new SharedInstance(state, contextCleanup);

            do {
                if (atomicReference.compareAndSet(null, newInstance)) {
                    // Successfully published instance, now launch it
                    kotlinx.coroutines.Dispatchers syncDispatchProvider = kotlinx.coroutines.Dispatchers.INSTANCE;
                    CoroutineLauncher3.launch(
                        newInstance,
                        kotlinx.coroutines.Dispatchers.getMain().getImmediate(),
                        new LaunchBlock(newInstance, null),
                        2);
                    return newInstance;
                }
                // Keep trying while the slot is still empty
            } while (atomicReference.get() == null);
        }
    }

    /**
     * Bytes are indexed from 0 (least significant) to 7 (most significant) and written most
     * significant first, high table byte before low. Example: i2 = 0, i3 = 8 covers bytes 7 down
     * to 0 and writes 16 bytes from offset i, while i2 = 2, i3 = 4 covers bytes 5 and 4 and writes
     * 4 bytes.
     */
    public static final void encodeLongBytes(long j, byte[] bArr, int i, int i2, int i3) {
        // Writes the bytes of j from index (7 - i2) down to (8 - i3) as two table-encoded bytes each
        int i4 = 0;
        int i5 = 8 - i3;
        int i6 = 7 - i2;
        if (i5 > i6) {
            return;
        }
        while (true) {
            int i7 = EncodingTable.TABLE[(int) ((j >> (i6 << 3)) & 255)];
            int i8 = i + i4;
            bArr[i8] = (byte) (i7 >> 8);
            bArr[i8 + 1] = (byte) i7;
            i4 += 2;
            if (i6 == i5) {
                return;
            }
            i6--;
        }
    }

    /**
     * Renders the trace into a string, then passes each line to logFormatted with its tabs widened
     * to four spaces.
     */
    public static void logStackTrace(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        String stringWriter2 = stringWriter.toString();
        printWriter.close();
        String[] strArrSplit = stringWriter2.split("\n");
        for (int i = 0; i < strArrSplit.length; i++) {
            logFormatted(strArrSplit[i].replace("\t", "    "));
        }
    }

    /**
     * Entry i is stored under a key built from "csd-" and i. ByteBuffer.wrap does not copy, so
     * later changes to an array show through.
     */
    public static void setCodecSpecificData(MediaFormat mediaFormat, List<byte[]> list) {
        for (int i = 0; i < list.size(); i++) {
            mediaFormat.setByteBuffer(Strings.appendInt("csd-", i), ByteBuffer.wrap(list.get(i)));
        }
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Copies entries into a reused buffer map and passes it to objectFunction after every 999
     * entries, then once more for any remainder; e.g. 2000 entries give calls with 999, 999 and 2.
     * An empty map causes no call. The buffer is cleared after each call, so the callback must not
     * keep a reference to it.
     */
    public static final void processInBatches(HashMap map, ObjectFunction objectFunction) {
        HashMap map2 = new HashMap(999);
        Set setKeySet = map.keySet();
        HashMap map3 = map2;
        int i = 0;
        for (Object obj : setKeySet) {
            Object obj2 = map.get(obj);
            map3.put(obj, obj2);
            boolean z = true;
            // i counts the entries placed before this one, so 998 means this put made the 999th.
            if (i != 998) {
                z = false;
            }
            i++;
            if (z) {
                objectFunction.apply(map3);
                map3.clear();
                i = 0;
            }
        }
        if (i > 0) {
            objectFunction.apply(map3);
        }
    }

    /**
     * A FixedBound returns its own value; any other bound becomes an open sentinel,
     * Integer.MIN_VALUE for mode index 0 and Integer.MAX_VALUE for 1.
     */
    public static int resolveBound(Bound bound, int i) {
        if (bound instanceof FixedBound) {
            return ((FixedBound) bound).value;
        }
        switch (StringUtils.scaleModeIndex(i)) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MAX_VALUE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Searches the first i elements of ascending iArr for i2 and returns the match or
     * ~insertionPoint. Example: {1,3,5}, i = 3, key 4: mid 1 holds 3, so low becomes 2; mid 2
     * holds 5, so high becomes 1; the result is ~2 = -3. With duplicates, any matching index may
     * come back.
     */
    public static final int binarySearchInts(int i, int i2, int[] iArr) {
        int i3 = i - 1;
        int iMin = 0;
        while (iMin <= i3) {
            int i4 = (iMin + i3) >>> 1;
            int i5 = iArr[i4];
            if (i5 < i2) {
                iMin = i4 + 1;
            } else {
                if (i5 <= i2) {
                    return i4;
                }
                i3 = i4 - 1;
            }
        }
        return ~iMin;
    }

    /**
     * The animator is returned unstarted, so the caller must start it. Clipping to the outline is
     * switched on here, so the view shows only the shape the outline provider builds from the two
     * rectangles, the animator and the two floats.
     */
    public static final ValueAnimator createClipAnimator(ImageView imageView, RectF rectF, RectF rectF2, float f, float f2) {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.addUpdateListener(new AnimatorUpdateHandler(1, imageView));
        imageView.setOutlineProvider(new ClipOutlineProvider(rectF, rectF2, valueAnimatorOfFloat, f, f2));
        imageView.setClipToOutline(true);
        return valueAnimatorOfFloat;
    }

    /**
     * When source is set, its bounds replace i and i2 and are resolved with parentEnd as the mode
     * index. Each value is then lowered to the matching fixed window bound if it is above it;
     * sentinels are skipped. i goes into the high 32 bits and i2 into the low 32 bits.
     */
    public static final long packRanges(int i, int i2, Range source, int parentEnd, Range window) {
        if (!Objects2.equal(source, Range.UNSET)) {
            i = resolveBound(source.lowerBound, parentEnd);
            i2 = resolveBound(source.upperBound, parentEnd);
        }
        Bound bound = window.lowerBound;
        if ((bound instanceof FixedBound) && i != Integer.MIN_VALUE && i != Integer.MAX_VALUE) {
            int i3 = ((FixedBound) bound).value;
            if (i > i3) {
                i = i3;
            }
        }
        Bound bound2 = window.upperBound;
        if ((bound2 instanceof FixedBound) && i2 != Integer.MIN_VALUE && i2 != Integer.MAX_VALUE) {
            int i4 = ((FixedBound) bound2).value;
            if (i2 > i4) {
                i2 = i4;
            }
        }
        // Masking i2 stops sign extension from overwriting the high half; e.g. i = 1, i2 = -1
        // packs to 0x00000001FFFFFFFF.
        return (i2 & 4294967295L) | (((long) i) << 32);
    }

    /**
     * Reads eight bytes from offset i as a big-endian long. Each byte is masked with 255 so
     * negative bytes do not sign-extend, and i + 7 must lie inside the array.
     */
    public static final long readLongBytes(int i, byte[] bArr) {
        return (((long) bArr[i + 7] & 255) << 0) | (((long) bArr[i] & 255) << 56) | (((long) bArr[i + 1] & 255) << 48) | (((long) bArr[i + 2] & 255) << 40) | (((long) bArr[i + 3] & 255) << 32) | (((long) bArr[i + 4] & 255) << 24) | (((long) bArr[i + 5] & 255) << 16) | (((long) bArr[i + 6] & 255) << 8);
    }

    /**
     * Both visible rectangles are shifted so the image view's origin becomes (0,0). When the image
     * is wider in ratio than the view, the scale is view height over image height; the view
     * rectangle grows sideways by the overflow, and the image rectangle shrinks to the part that
     * matches. Otherwise the same is done vertically using widths. Example: a 100x100 view with a
     * 200x100 image gives scale 1, the view rectangle widens 50 per side and the image rectangle
     * narrows 50 per side.
     */
    public static final TransitionBounds computeCropTransform(View view, ImageView imageView) {
        float height;
        Rect rect = new Rect();
        Rect rect2 = new Rect();
        Point point = new Point();
        view.getGlobalVisibleRect(rect);
        imageView.getGlobalVisibleRect(rect2, point);
        rect.offset(-point.x, -point.y);
        rect2.offset(-point.x, -point.y);
        RectF rectF = new RectF(rect);
        RectF rectF2 = new RectF(rect2);
        RectF rectF3 = new RectF(rect2);
        if (rectF3.width() / rectF3.height() > rectF.width() / rectF.height()) {
            height = rectF.height() / rectF3.height();
            float fWidth = ((rectF3.width() * height) - rectF.width()) / 2;
            float fWidth2 = (rectF3.width() - (rectF.width() / height)) / 2.0f;
            float truncatedWidth = (int) fWidth;
            rectF.left -= truncatedWidth;
            rectF.right += truncatedWidth;
            rectF2.left += fWidth2;
            rectF2.right -= fWidth2;
        } else {
            height = rectF.width() / rectF3.width();
            float fHeight = ((rectF3.height() * height) - rectF.height()) / 2.0f;
            float fHeight2 = (rectF3.height() - (rectF.height() / height)) / 2.0f;
            rectF.top -= fHeight;
            rectF.bottom += fHeight;
            rectF2.top += fHeight2;
            rectF2.bottom -= fHeight2;
        }
        return new TransitionBounds(rectF, rectF2, rectF3, height);
    }

    /**
     * Same search as binarySearchInts over the first i longs, returning the index of j or
     * ~insertionPoint.
     */
    public static final int binarySearchLongs(long[] jArr, int i, long j) {
        int i2 = i - 1;
        int iMin = 0;
        while (iMin <= i2) {
            int i3 = (iMin + i2) >>> 1;
            long j2 = jArr[i3];
            if (j2 < j) {
                iMin = i3 + 1;
            } else {
                if (j2 <= j) {
                    return i3;
                }
                i2 = i3 - 1;
            }
        }
        return ~iMin;
    }

    /**
     * i is the frame length, i2 the flags and i3 the padding; the result is the data length left
     * over. With flag bit 8 set, one more byte is removed first; e.g. length 10, flags 8, padding
     * 4 gives 5. Padding larger than what remains throws IOException.
     */
    public static int readDataLength(int i, int i2, int i3) throws IOException {
        if ((i2 & 8) != 0) {
            i--;
        }
        if (i3 <= i) {
            return i - i3;
        }
        throw new IOException(StringUtils.formatLengthError(i3, i, "PROTOCOL_ERROR padding ", " > remaining length "));
    }

    /**
     * An index outside the string throws IndexOutOfBoundsException from charAt before the hyphen
     * test runs.
     */
    public static final void checkHyphenAt(String str, int i) {
        if (str.charAt(i) != '-') {
            throw new IllegalArgumentException(Strings.appendIntAndString("Expected '-' (hyphen) at index ", i, ", but was '").append(str.charAt(i)).append('\'').toString());
        }
    }

    public static void setTooltipText(View view, CharSequence charSequence) {
        androidx.appcompat.widget.TooltipCompat.setTooltipText(view, charSequence);
    }

    /**
     * The identity check makes two nulls, or the same object, equal without calling compareTo.
     * Otherwise null sorts before any value, e.g. (null, "a") gives -1.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /** Same as compareNullable: null sorts first, then natural order. */
    public static int compare(Comparable comparable, Comparable comparable2) {
        return compareNullable(comparable, comparable2);
    }

    public static int compareValues(Comparable comparable, Comparable comparable2) {
        return compareNullable(comparable, comparable2);
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    /** Hardware bitmaps exist from API 26; they cannot be drawn into or transformed in software. */
    public static boolean isHardwareBitmapConfig(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /** The product cached under an icon key, or null. */
    public static Object lookup(String key) {
        return KeyMaps.queryProducts.get(key);
    }

    /**
     * The coroutine scope tied to the owner's lifecycle: one per lifecycle, running on the main
     * thread, cancelled when the lifecycle is destroyed. A failing child does not cancel the
     * others.
     */
    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        final Lifecycle lifecycle = owner.getLifecycle();
        // Locking the whole lookup keeps two callers from creating separate scopes for one
        // lifecycle.
        synchronized (LIFECYCLE_SCOPES) {
            CoroutineScope scope = LIFECYCLE_SCOPES.get(lifecycle);
            if (scope != null) {
                return scope;
            }
            final Job job = SupervisorKt.SupervisorJob(null);
            scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
            // A destroyed lifecycle sends no further events, so the scope is cancelled at once and
            // never cached. Each later call therefore gets a fresh scope that is already
            // cancelled.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                job.cancel(null);
                return scope;
            }
            LIFECYCLE_SCOPES.put(lifecycle, scope);
            // Once the lifecycle is destroyed, the observer removes itself, drops the map entry
            // and cancels the job. That cancels every coroutine started in the scope.
            lifecycle.addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        lifecycle.removeObserver(this);
                        synchronized (LIFECYCLE_SCOPES) {
                            LIFECYCLE_SCOPES.remove(lifecycle);
                        }
                        job.cancel(null);
                    }
                }
            });
            return scope;
        }
    }

    public static CoroutineScope getScope(LifecycleOwner owner) {
        return scopeOf(owner);
    }

    public static CoroutineScope scopeFor(LifecycleOwner owner) {
        return scopeOf(owner);
    }

    /**
     * Writes length bytes of buffer starting at offset; this is the one member that subclasses
     * must implement.
     */
    public abstract void writeBytes(byte[] buffer, int offset, int length) throws IOException;

    static {
        Object[] objArr = new Object[0];
        EMPTY_OBJECTS = objArr;
        EMPTY_INTS = new int[0];
        EMPTY_LONGS = new long[0];
        // The Feature is named "CLIENT_TELEMETRY" with version 1, and the one-element array holds
        // this same instance.
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
        CLIENT_TELEMETRY_FEATURE = feature;
        CLIENT_TELEMETRY_FEATURES = new Feature[]{feature};
    }
}

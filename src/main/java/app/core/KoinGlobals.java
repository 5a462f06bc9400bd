/*
 * Shared static helpers that form several separate flows. getNtpOffset sends SNTP requests and
 * parses each reply through validateNtpResponse, readNtpTimestamp and readUnsignedInt32, with
 * sntpLock as its one shared monitor. buildPaddedRange nests single-position nodes made by
 * makeRangeNode, whose lists come from newBoundedList and are sealed by makeImmutable. toJavaValue
 * and toJavaMap call each other to turn script values into Java lists, maps and scalars. headersOf
 * checks each name and value pair with checkHeaderName and checkHeaderValue, the
 * requireExactParams, requireMinParams and requireMaxParams checks guard operator argument counts,
 * and several helpers pass checked failures through rethrowUnchecked so callers need not declare
 * them.
 */
package app.core;

import android.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.os.SystemClock;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

import dralalio.launcher.theming.ThemeManager;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public abstract class KoinGlobals {
    /**
     * Tables of android framework attribute ids, one table per kind named by its field; ids such
     * as name, pathData and valueType appear in more than one table where kinds share them.
     */
    public static final int[] vectorAttrs = {
            R.attr.name,
            R.attr.tint,
            R.attr.height,
            R.attr.width,
            R.attr.alpha,
            R.attr.autoMirrored,
            R.attr.tintMode,
            R.attr.viewportWidth,
            R.attr.viewportHeight,
    };

    public static final int[] groupAttrs = {
            R.attr.name,
            R.attr.pivotX,
            R.attr.pivotY,
            R.attr.scaleX,
            R.attr.scaleY,
            R.attr.rotation,
            R.attr.translateX,
            R.attr.translateY,
    };

    public static final int[] pathAttrs = {
            R.attr.name,
            R.attr.fillColor,
            R.attr.pathData,
            R.attr.strokeColor,
            R.attr.strokeWidth,
            R.attr.trimPathStart,
            R.attr.trimPathEnd,
            R.attr.trimPathOffset,
            R.attr.strokeLineCap,
            R.attr.strokeLineJoin,
            R.attr.strokeMiterLimit,
            R.attr.strokeAlpha,
            R.attr.fillAlpha,
            R.attr.fillType
    };

    public static final int[] clipPathAttrs = {
            R.attr.name,
            R.attr.pathData,
            R.attr.fillType,
    };

    public static final int[] drawableAttrs = {
            R.attr.drawable,
    };

    public static final int[] targetAttrs = {
            R.attr.name,
            R.attr.animation,
    };

    public static final int[] animatorAttrs = {
            R.attr.interpolator,
            R.attr.duration,
            R.attr.startOffset,
            R.attr.repeatCount,
            R.attr.repeatMode,
            R.attr.valueFrom,
            R.attr.valueTo,
            R.attr.valueType,
    };

    public static final int[] orderingAttrs = {
            R.attr.ordering,
    };

    public static final int[] propertyValuesAttrs = {
            R.attr.valueFrom,
            R.attr.valueTo,
            R.attr.valueType,
            R.attr.propertyName,
    };
    public static final int[] keyframeAttrs = {
            R.attr.value,
            R.attr.interpolator,
            R.attr.valueType,
            R.attr.fraction,
    };
    public static final int[] pathMotionAttrs = {
            R.attr.propertyName,
            R.attr.pathData,
            R.attr.propertyXName,
            R.attr.propertyYName,
    };

    public static final Object monitorLock = new Object();


    /**
     * Guards no data itself: getNtpOffset and awaitSntpLock enter and leave it at once, so a
     * caller waits only while some other thread holds this monitor.
     */
    public static final Object sntpLock = new Object();
    public static boolean sdkChecked;
    public static long cachedClockOffset;


    /**
     * Truncates toward zero and wraps into the int range the way a 32-bit conversion would; NaN,
     * infinities and zero all give 0. Example: 4294967297.7 truncates to 4294967297, and the
     * remainder by 2^32 leaves 1.
     */
    public static int toWrappedInt(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value) || value == 0.0) {
            return 0;
        }
        double sign = value > 0.0 ? 1.0 : -1.0;
        double intPart = Math.floor(Math.abs(value)) * sign;
        // This is 2^32, so the remainder keeps the low 32 bits of the truncated value and the
        // narrowing cast reads them as a signed int: 3e9 becomes -1294967296, and -3e9 becomes
        // 1294967296.
        double divider = 2.0 * Integer.MAX_VALUE + 2;
        int uInt = (int) (long) (intPart % divider);
        return uInt;
    }

    /**
     * Casts the marker to ActivityLauncher, so any other implementation fails with
     * ClassCastException; the third argument to startForResult is always null here.
     */
    public static Object queryShortcutActivities(InsetsMarker marker, Intent intent, int flags, Continuation continuation) {
        return ((ActivityLauncher) marker).startForResult(intent, flags, null, continuation);
    }

    public static kotlinx.coroutines.CoroutineScope getStore(androidx.lifecycle.LifecycleOwner owner) {
        return ComparisonUtils.scopeOf(owner);
    }

    /**
     * Casts to NotificationChannelManager and calls showAt with null and 1; a ClockStore of any
     * other type throws ClassCastException.
     */
    public static void launchDefault(ClockStore job) {
        ((NotificationChannelManager) job).showAt(null, 1);
    }

    /**
     * Example: requireExactParams(2, "ADD", a list of three) throws with the message "ADD
     * operation requires 2 parameters found 3"; a list of exactly two passes.
     */
    public static void requireExactParams(int expectedCount, String operatorName, List parameters) {
        if (parameters.size() != expectedCount) {
            throw new IllegalArgumentException(operatorName + " operation requires " + expectedCount + " parameters found " + parameters.size());
        }
    }

    /**
     * A null or empty id skips the lookup and reaches the IllegalArgumentException below, as does
     * a number with no entry in OperatorKind.BY_ID; text that is not a decimal integer fails
     * earlier with NumberFormatException from parseInt.
     */
    public static OperatorKind parseCommandId(String commandId) {
        OperatorKind kind = null;
        if (commandId != null && !commandId.isEmpty()) {
            int id = Integer.parseInt(commandId);
            kind = (OperatorKind) OperatorKind.BY_ID.get(id);
        }

        if (kind == null) {
            throw new IllegalArgumentException(DialogMessages.concatMessage("Unsupported commandId ", commandId));
        } else {
            return kind;
        }
    }

    /**
     * Builds a RangeNode for positions from start (default 1) to end (default Integer.MAX_VALUE),
     * padded out to length. With padLeft both bounds move up by one, and makeRangeNode moves them
     * back while putting a "-" text node first. A null length counts as 0, which makes limit 0 and
     * returns one plain range at once. Example without padLeft: start null, end 3 and length 5
     * give limit 3; the loop nests nodes for positions 1 to 3, then two spaces go in front because
     * 5 exceeds 3.
     */
    public static final RangeNode buildPaddedRange(Integer start, Integer end, Integer length, RangeSource source, String value, boolean padLeft) {
        int padding = padLeft ? 1 : 0;
        int actualStart = (start != null ? start.intValue() : 1) + padding;
        int actualEnd;
        if (end != null) {
            actualEnd = end.intValue();
            if (padLeft) {
                actualEnd++;
            }
        } else {
            actualEnd = Integer.MAX_VALUE;
        }
        int targetLength = length != null ? length : 0;
        int limit = Math.min(actualEnd, targetLength);

        // Also taken when start already reaches the smaller of end and length: start 5, end 8 and
        // length 3 return one range from 5 to 8 with no padding.
        if (actualStart >= limit) {
            return makeRangeNode(padLeft, source, value, actualStart, actualEnd);
        }
        // Each pass wraps the tree built so far. The new single-position node comes first,
        // followed by a wrapped pair of a one-space text node and the previous tree, so after
        // positions 1, 2 and 3 the outermost node leads with position 3.
        RangeNode current = makeRangeNode(padLeft, source, value, actualStart, actualStart);
        while (actualStart < limit) {
            actualStart++;
            RangeNode node = makeRangeNode(padLeft, source, value, actualStart, actualStart);
            List paddingSpec = Collections.singletonList(new TextNode(" "));
            List list = asListOrEmpty(new RangeNode[]{node,
                    CtxFactory.wrap(asListOrEmpty(new RangeNode[]{new RangeNode(paddingSpec, ContextHolder.NONE), current}))});
            current = new RangeNode(ContextHolder.NONE, list);
        }
        // Three outcomes. A length beyond end adds the missing spaces as one text node ahead of
        // the tree. A length equal to end returns the tree as it is. A length below end puts a
        // range from length + 1 to end in front: end 3 and length 2 add the range 3..3 before the
        // nested nodes for 1..2.
        if (targetLength > actualEnd) {
            String repeatSection = kotlin.text.StringsKt.repeat(" ", targetLength - actualEnd);
            List paddingSpec = Collections.singletonList(new TextNode(repeatSection));
            return CtxFactory.wrap(asListOrEmpty(new RangeNode[]{new RangeNode(paddingSpec, ContextHolder.NONE), current}));
        } else {
            if (targetLength == actualEnd) {
                return current;
            }
            List list = asListOrEmpty(new RangeNode[]{makeRangeNode(padLeft, source, value, targetLength + 1, actualEnd), current});
            return new RangeNode(ContextHolder.NONE, list);
        }
    }

    /**
     * Wraps the manager in a new ClockTask and starts it through CoroutineBuilders.launch on the
     * manager's own scope; the job argument must be a NotificationChannelManager or the cast
     * throws.
     */
    public static void launchInScope(ClockStore job) {
        NotificationChannelManager notificationChannelManager = (NotificationChannelManager) job;
        ClockTask task = new ClockTask(notificationChannelManager, null);

        CoroutineBuilders.launch(notificationChannelManager.scope, null, task, 3);
    }

    public static Koin getKoinApplication() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Bit 2 of i replaces the passed action with the first entry of shortcut.actions; with that
     * bit clear the given action is used unchanged.
     */
    public static Object invokeShortcutAction(ShortcutProvider handler, SesameShortcut shortcut, ShortcutAction action, android.content.Context context, int i) {
        if ((i & 2) != 0) {
            action = (ShortcutAction) ArrayUtils.firstOf(shortcut.actions);
        }
        return handler.invoke(shortcut, action, context);
    }

    /**
     * Map kinds require the key, after unwrapping inline wrappers, to be primitive or an enum; any
     * other key kind throws.
     */
    public static final ContainerKind resolveSerialKind(BackupSettings schemaState, SerialDescriptor serialDescriptor) {
        SerialKind kind = serialDescriptor.getKind();
        // Order matters: a polymorphic kind is checked first, then list and map, and every
        // remaining kind, including classes and objects, becomes OBJ.
        if (kind instanceof PolymorphicKind) {
            return ContainerKind.POLY_OBJ;
        }
        if (ObjectUtils.equals(kind, StructureKind.LIST.INSTANCE)) {
            return ContainerKind.LIST;
        }
        if (ObjectUtils.equals(kind, StructureKind.MAP.INSTANCE)) {
            // Element 0 of a map descriptor is its key, so unwrapping lets a key declared as an
            // inline wrapper over a primitive still count as primitive.
            SerialDescriptor unwrapInlineDescriptor = unwrapInlineDescriptor(serialDescriptor.getElementDescriptor(0));
            SerialKind keyKind = unwrapInlineDescriptor.getKind();
            if ((keyKind instanceof PrimitiveKind) || ObjectUtils.equals(keyKind, SerialKind.ENUM.INSTANCE)) {
                return ContainerKind.MAP;
            }
            throw FloatRounding.mapKeyError(unwrapInlineDescriptor);
        }
        return ContainerKind.OBJ;
    }

    /**
     * Checks the range 0..toIndex against a list of the given size, with fromIndex fixed at 0. A
     * negative toIndex is reported as fromIndex being greater than it, and toIndex equal to size
     * passes because only a larger value throws.
     */
    public static final void checkFromToIndex(int size, int toIndex) {
        if (toIndex < 0) {
            throw new IllegalArgumentException(DialogMessages.formatMessage("fromIndex (0) is greater than toIndex (", toIndex, ")."));
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Sends one request to each address resolved for the time server and returns the offset in
     * milliseconds that, added to SystemClock.elapsedRealtime(), gives server-corrected wall time.
     * The first reply that passes validation ends the search. A receive timeout moves on to the
     * next address. Checked exceptions leave through rethrowUnchecked without being declared.
     */
    public static long getNtpOffset() {
        try {
            DatagramSocket socket = new DatagramSocket();
            try {
                synchronized (sntpLock) {
                }
                // Each receive waits at most 1000 ms before throwing SocketTimeoutException.
                socket.setSoTimeout(1000);
                awaitSntpLock();
                IOException timeoutException = null;
                int retries = 0;
                InetAddress[] servers = InetAddress.getAllByName("time.android.com");
                for (InetAddress server : servers) {
                    // The same 48-byte buffer serves as the request and then as the response, so
                    // after receive its fields hold the server's reply, including the originate
                    // timestamp the server echoes back from bytes 40 to 47 of the request.
                    byte[] buffer = new byte[48];
                    DatagramPacket request = new DatagramPacket(buffer, buffer.length, server, 123);
                    // Version 3, client mode.
                    buffer[0] = 0x1B;
                    long systemTimeMs = System.currentTimeMillis();
                    // The monotonic reading taken alongside the wall time lets the reply time be
                    // measured without being affected by wall-clock changes during the exchange.
                    long sntpTimeAtCaptureMs = SystemClock.elapsedRealtime();
                    if (systemTimeMs == 0) {
                        Arrays.fill(buffer, 40, 48, (byte) 0);
                    } else {
                        long seconds = systemTimeMs / 1000;
                        // Seconds between 1900 (NTP epoch) and 1970 (Unix epoch).
                        long valSec = seconds + 2208988800L;
                        // Writes the transmit timestamp big-endian: seconds since 1900 in bytes 40
                        // to 43, then the fraction of a second scaled to 2^32. Example:
                        // systemTimeMs 1500 gives seconds 1, valSec 2208988801 and valMillis 500 *
                        // 2^32 / 1000 = 2147483648, so byte 44 becomes 0x80 and bytes 45 and 46
                        // become 0.
                        buffer[40] = (byte) (valSec >> 24);
                        buffer[41] = (byte) (valSec >> 16);
                        buffer[42] = (byte) (valSec >> 8);
                        buffer[43] = (byte) valSec;
                        long valMillis = (systemTimeMs - (seconds * 1000)) * 0x100000000L / 1000;
                        buffer[44] = (byte) (valMillis >> 24);
                        buffer[45] = (byte) (valMillis >> 16);
                        buffer[46] = (byte) (valMillis >> 8);
                        buffer[47] = (byte) (Math.random() * 255.0);
                    }
                    socket.send(request);
                    DatagramPacket response = new DatagramPacket(buffer, buffer.length);
                    try {
                        socket.receive(response);
                    } catch (SocketTimeoutException e) {
                        // The first timeout is kept as the exception to throw later and later ones
                        // are attached to it as suppressed; ten timeouts are counted, and the
                        // eleventh throws instead of moving on.
                        if (timeoutException == null) {
                            timeoutException = e;
                        } else {
                            timeoutException.addSuppressed(e);
                        }
                        if (retries >= 10) {
                            throw timeoutException;
                        }
                        retries++;
                        continue;
                    }
                    long responseTicks = SystemClock.elapsedRealtime();
                    // Local wall time at the moment of the reply, found as the send-time wall
                    // clock plus the elapsed monotonic time: sent at 1000 ms with 100 ms elapsed
                    // gives 1100.
                    long sntpTimeAtResponseMs = responseTicks - sntpTimeAtCaptureMs + systemTimeMs;
                    byte header = buffer[0];
                    int stratum = buffer[1] & 0xFF;
                    long originateTimestamp = readNtpTimestamp(24, buffer);
                    long receiveTimestamp = readNtpTimestamp(32, buffer);
                    long transmitTimestamp = readNtpTimestamp(40, buffer);
                    // The first byte holds the leap indicator in its top two bits and the mode in
                    // its low three bits; validateNtpResponse rejects the reply with IOException
                    // before any timestamp is used.
                    validateNtpResponse((byte) (header >> 6 & 0x3), (byte) (header & 0x7), stratum, transmitTimestamp);
                    // SNTP offset as the average of (receive - originate) and (transmit - reply
                    // time). Example: sent at 1000, received and transmitted by the server at 1100
                    // by its clock, reply seen locally at 1100, giving ((1100 - 1000) + (1100 -
                    // 1100)) / 2 = 50, a server running 50 ms ahead with 50 ms of delay each way.
                    long clockOffset = (transmitTimestamp - sntpTimeAtResponseMs + (receiveTimestamp - originateTimestamp)) / 2;
                    // Turns the corrected wall time at the reply into an offset from
                    // elapsedRealtime, so a later elapsedRealtime reading plus this value gives
                    // corrected time.
                    return sntpTimeAtResponseMs + clockOffset - responseTicks;
                }
                // Reached only after the receive for each resolved address has timed out; the
                // first timeout is thrown with the later ones suppressed on it.
                throw timeoutException;
            } finally {
                socket.close();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Returns a new mutable list holding copies of the element references, so later writes to the
     * varargs array do not show in it.
     */
    public static ArrayList arrayListOf(Object... elements) {
        return elements.length == 0 ? new ArrayList() :
                new ArrayList(Arrays.asList(elements));
    }

    /**
     * Lower-bound counterpart of requireExactParams: with minCount 2, lists of two or more pass.
     */
    public static void requireMinParams(int minCount, String operatorName, List parameters) {
        if (parameters.size() < minCount) {
            throw new IllegalArgumentException(operatorName + " operation requires at least " + minCount + " parameters found " + parameters.size());
        }
    }

    /**
     * ':' is the character right after '9', so the test accepts exactly '0' through '9'.
     */
    public static final boolean isAsciiDigit(char c) {
        return '0' <= c && c < ':';
    }

    /**
     * Reads runtime.counter, adds one and wraps the sum to an int through toWrappedInt, so a
     * counter whose number reads as NaN is stored as 0. Once the new count would go above
     * 1,000,000 the call throws before setVariable, leaving the old value in place.
     */
    public static void incrementInstructionCounter(ScriptVariables interpreter) {
        JsValue variable = interpreter.getVariable("runtime.counter");
        int counter = toWrappedInt(variable.toNumber() + 1.0);
        if (counter > 1000000) {
            throw new IllegalStateException("Instructions allowed exceeded");
        }
        interpreter.setVariable("runtime.counter", new JsNumber((double) counter));
    }

    /**
     * Empty lists become the shared ContextHolder.NONE and single-element lists a new
     * singletonList; lists of two or more come back as the very same object, not a copy.
     */
    public static final List compactList(List list) {
        int size = list.size();
        if (size == 0) {
            return ContextHolder.NONE;
        }
        return size != 1 ? list : Collections.singletonList(list.get(0));
    }

    /**
     * Maps script values to plain Java values: JsNull to null, undefined to the empty string,
     * objects to a HashMap through toJavaMap and arrays to an ArrayList, converting each element
     * recursively. Anything else is tried as a number first and returned as a Double when that is
     * not NaN, otherwise as its primitive string.
     */
    public static Object toJavaValue(ScriptValue jsonValue) {
        if (JsNull.INSTANCE.equals(jsonValue)) {
            return null;
        } else if (ScriptValue.UNDEFINED.equals(jsonValue)) {
            return "";
        } else if (jsonValue instanceof ScriptObject) {
            return toJavaMap((ScriptObject) jsonValue);
        } else if (jsonValue instanceof JsArray) {
            ArrayList result = new ArrayList();
            for (int i = 0; i < ((JsArray) jsonValue).length(); i++) {
                if (i >= ((JsArray) jsonValue).length()) {
                    throw new NoSuchElementException(Strings.appendInt("Out of bounds index: ", i));
                }
                // Elements that convert to null, such as JsNull entries, are dropped, so the
                // result can be shorter than the array and later elements move to lower indexes.
                Object item = toJavaValue(((JsArray) jsonValue).getItem(i));
                if (item != null) {
                    result.add(item);
                }
            }
            return result;
        } else if (!jsonValue.toNumber().isNaN()) {
            return jsonValue.toNumber();
        } else {
            return jsonValue.toPrimitiveString();
        }
    }

    /**
     * A null argument is ignored and only IOException from close() is swallowed; runtime
     * exceptions still propagate.
     */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static ItemList newBoundedList() {
        return new ItemList(10);
    }

    /**
     * Reads the dark-mode flag from the manager once and passes it to createThemedContext, so the
     * result reflects the mode at the time of the call.
     */
    public static IconLookupTable resolveThemeOption(ThemeManager themeSetting) {
        boolean isDarkMode = ((ThemeManager) themeSetting).isHomeInDarkMode().get();
        return ((ThemeManager) themeSetting).createThemedContext(isDarkMode);
    }

    /**
     * Labels the error with operatorKind.name(): a constant ADD with one parameter where two are
     * expected yields "ADD operation requires 2 parameters found 1".
     */
    public static void requireExactParamsFor(OperatorKind operatorKind, int expectedCount, ArrayList parameters) {
        requireExactParams(expectedCount, operatorKind.name(), parameters);
    }

    /**
     * Builds one RangeNode for positions start to end. With padLeft a "-" text node comes first
     * and both indexes drop by one, undoing the shift made in buildPaddedRange: start 2 and end 4
     * with padLeft yield a RangeSpec from 1 to 3.
     */
    public static final RangeNode makeRangeNode(boolean padLeft, RangeSource source, String value, int start, int end) {
        int signWidth = padLeft ? 1 : 0;
        // end must be at least 1, or at least 2 with padLeft, so the shifted end index stays at 1
        // or more; smaller values throw IllegalStateException.
        if (end < signWidth + 1) {
            throw new IllegalStateException("Check failed.");
        }
        ItemList nodes = newBoundedList();

        if (padLeft) {
            nodes.add(new TextNode("-"));
        }

        Integer startIndex = Integer.valueOf(start - (padLeft ? 1 : 0));
        Integer endIndex = Integer.valueOf(end - (padLeft ? 1 : 0));
        List specs = Collections.singletonList(
                new RangeSpec(startIndex, endIndex, source, value, padLeft)
        );
        nodes.add(new ListNode(specs));
        // The list holds one or two nodes here, so makeImmutable returns it frozen, never the
        // shared EMPTY list.
        ItemList immutableNodes = makeImmutable(nodes);
        return new RangeNode(immutableNodes, ContextHolder.NONE);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Attaches throwable2 to throwable as suppressed, skipping the case where both are the same
     * object, which Throwable.addSuppressed rejects with IllegalArgumentException. When
     * JdkVersion.MAJOR reports below 19 the call goes through the cached reflective Method, and
     * nothing happens if that Method is null; an unknown version, or 19 and above, calls
     * addSuppressed directly. Any failure is rethrown unchecked.
     */
    public static void addSuppressedCompat(Throwable throwable, Throwable throwable2) {
        try {
            if (throwable != throwable2) {
                Integer integer = JdkVersion.MAJOR;
                if (integer != null && integer.intValue() < 19) {
                    Method method = ReflectCache.ADD_SUPPRESSED;
                    if (method != null) {
                        method.invoke(throwable, throwable2);
                    }
                } else {
                    throwable.addSuppressed(throwable2);
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * A non-empty array comes back as the fixed-size Arrays.asList view over it, so writes through
     * the list change the array and add or remove throw; an empty call returns the shared NONE
     * list.
     */
    public static List asListOrEmpty(Object... items) {
        return items.length > 0 ? Arrays.asList(items) : ContextHolder.NONE;
    }

    /**
     * Iterates a copy of the key set rather than the live property map while values are converted;
     * keys whose value converts to null, such as JsNull, are left out of the map rather than
     * stored with null.
     */
    public static HashMap toJavaMap(ScriptObject jsonObject) {
        HashMap map = new HashMap();
        for (String key : new ArrayList<String>(((ScriptObject) jsonObject).properties.keySet())) {
            Object value = toJavaValue(((ScriptObject) jsonObject).getProperty(key));
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Returns -1 for an empty list.
     */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static void requireMinParamsFor(OperatorKind operatorKind, int minCount, ArrayList parameters) {
        requireMinParams(minCount, operatorKind.name(), parameters);
    }

    /**
     * The SDK_INT test comes first and short-circuits, so BitmapConfigs.hardware() is consulted
     * only on API 26 and above, where Bitmap.Config.HARDWARE exists.
     */
    public static final boolean isHardwareBitmapConfig(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == BitmapConfigs.hardware();
    }

    /**
     * Builds Headers from alternating names and values. An odd count or any null entry throws,
     * each entry is trimmed in a clone so the caller's array is left unchanged, and each pair is
     * checked with checkHeaderName and checkHeaderValue. Checked failures are rethrown unchecked.
     */
    public static Headers headersOf(String... namesAndValues) {
        Headers headers;
        try {
            if (namesAndValues.length % 2 != 0) {
                throw new IllegalArgumentException("Expected alternating header names and values");
            }
            String[] copy = (String[]) namesAndValues.clone();
            int length = copy.length;
            for (int i = 0; i < length; i++) {
                String entry = copy[i];
                if (entry == null) {
                    throw new IllegalArgumentException("Headers cannot be null");
                }
                copy[i] = InitialLetterUtil.trimWhitespace(entry).toString();
            }
            // Last even index to visit: four entries give 2, so pairs start at 0 and 2; an empty
            // array gives -1, the loop is skipped and the result is empty Headers.
            int last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, copy.length - 1, 2);
            int first = 0;
            if (last >= 0) {
                while (true) {
                    String name = copy[first];
                    String value = copy[first + 1];
                    checkHeaderName(name);
                    checkHeaderValue(value, name);
                    if (first == last) {
                        break;
                    }
                    first += 2;
                }
            }
            headers = new Headers(copy);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
        return headers;
    }

    /**
     * Returns the shortcut entries to show for one launcher item. Bit 2 of i selects
     * AltContextLoader with fallbackConfig instead of ContextLoader with config, and bit 4 must be
     * set for the pinned path. A failing adapter query is logged and leaves that part of the
     * result empty instead of throwing.
     */
    public static List queryShortcuts(ShortcutProvider prefs, LauncherItem preference, int i) {
        boolean useAltLoader = (i & 2) != 0;
        boolean pinnedDisabled = (i & 4) == 0;
        ShortcutProvider handler = (ShortcutProvider) prefs;
        ActivityQuery activityDef = preference.query;

        AppsProvider appProvider = handler.appsProvider;
        // The app provider's last-update time for the activity's user is passed to whichever
        // adapter query runs below.
        long lastUpdateTimeStamp = appProvider.getLastUpdated(activityDef.userHandle);
        IntegrationSettings integration = (IntegrationSettings) handler.integrationSettings;

        List staticShortcutPrefs = ContextHolder.NONE;
        LoaderConfig loadParams = handler.config;
        LoaderConfig optionalLoadParams = handler.fallbackConfig;
        ShortcutAdapter adapter = handler.feature;
        List dynamicShortcutPrefs;

        int recentShortcutsCount;
        int stickyShortcutsCount;

        // The pinned path runs only with the integration enabled, pinned shortcuts allowed, Pro
        // unlocked, and the activity belonging to the provider's profile user.
        if (integration.isEnabled() && !pinnedDisabled && ((LayoutRepository) handler.layoutRepository).getState().enabled
                && ObjectUtils.equals(activityDef.userHandle, appProvider.profileUser)) {
            try {
                List<ShortcutEntity> res = adapter.queryPinnedActivities(lastUpdateTimeStamp,
                        activityDef.component.getPackageName(), activityDef.component.getClassName());

                // One loader per pinned entry, kept in query order.
                dynamicShortcutPrefs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(res, 10));

                for (ShortcutEntity appShortcut3 : res) {
                    dynamicShortcutPrefs.add(!useAltLoader ? new ContextLoader(appShortcut3, loadParams.retryPolicy, loadParams.fetchFlags, loadParams.requestHandler) :
                            new AltContextLoader(appShortcut3, optionalLoadParams.retryPolicy, optionalLoadParams.fetchFlags, optionalLoadParams.requestHandler));
                }
            } catch (Exception exception) {
                CoroutineBuilders.logError(exception);
                dynamicShortcutPrefs = ContextHolder.NONE;
            }

            // Recent shortcuts are converted through toPreference, and entries for which it
            // returns null are skipped; with recent shortcuts disabled the static part stays the
            // empty NONE list.
            if (integration.isRecentEnabled() != false) {
                Iterable<SesameShortcut> recentShortcutItems = (Iterable) SesameFrontend.getRecentComponentShortcuts(activityDef.component, true, 8);
                ArrayList<SesameShortcutPreference> recentShortcutPrefs = new ArrayList<>();
                for (SesameShortcut recentShortcut : recentShortcutItems) {
                    SesameShortcutPreference p3 = integration.toPreference(recentShortcut);
                    if (p3 != null) {
                        recentShortcutPrefs.add(p3);
                    }
                }
                staticShortcutPrefs = recentShortcutPrefs;
            }
            // With no pinned entries only the recent list is returned; otherwise a new combined
            // list holds the pinned loaders first, then the recent preferences.
            boolean dynamicShortcutsIsEmpty = dynamicShortcutPrefs.isEmpty();
            if (dynamicShortcutsIsEmpty) {
                return staticShortcutPrefs;
            }
            return kotlin.collections.CollectionsKt.plus((java.util.Collection) dynamicShortcutPrefs, (Iterable) staticShortcutPrefs);
        } else {
            try {
                ArrayList<ShortcutEntity> res = adapter.queryActivities(lastUpdateTimeStamp,
                        activityDef.component.getPackageName(), activityDef.component.getClassName());

                // Keep at most 5 shortcuts; flagged ones (up to 3) replace the last unflagged entries.
                if (res.size() > 5) {
                    // Example with seven results U1 to U5, F6 and F7, where F marks flag bit 16:
                    // the first five fill the list, F6 removes index 5 - 1 = 4 (U5) and is
                    // appended, and F7 removes index 5 - 2 = 3 (U4), leaving U1, U2, U3, F6, F7.
                    // Flagged entries among the first five also count toward the three.
                    ArrayList<ShortcutEntity> filteredDynamicShortcuts = new ArrayList<ShortcutEntity>(5);
                    int staticShortcutsCount2 = 0;

                    for (ShortcutEntity appShortcut2 : res) {
                        recentShortcutsCount = filteredDynamicShortcuts.size();
                        // Holds 1 when flag bit 16 is set on this entry and 0 otherwise.
                        stickyShortcutsCount = appShortcut2.flags & 16;
                        if (stickyShortcutsCount == 16) {
                            stickyShortcutsCount = 1;
                        } else {
                            stickyShortcutsCount = 0;
                        }

                        if (recentShortcutsCount < 5) {
                            filteredDynamicShortcuts.add(appShortcut2);

                            if (stickyShortcutsCount != 0) {
                                staticShortcutsCount2++;
                            }
                        } else if (stickyShortcutsCount == 0 || staticShortcutsCount2 >= 3) {
                            continue;
                        } else {
                            staticShortcutsCount2++;
                            // The removal index moves one slot left for each flagged entry
                            // counted, so flagged entries already appended at the end are kept.
                            filteredDynamicShortcuts.remove(recentShortcutsCount - staticShortcutsCount2);
                            filteredDynamicShortcuts.add(appShortcut2);
                        }
                    }
                    res = filteredDynamicShortcuts;
                }
                List loaders = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(res, 10));
                for (ShortcutEntity dynamicShortcut : res) {
                    loaders.add(!useAltLoader ? new ContextLoader(dynamicShortcut, loadParams.retryPolicy, loadParams.fetchFlags, loadParams.requestHandler) :
                            new AltContextLoader(dynamicShortcut, optionalLoadParams.retryPolicy, optionalLoadParams.fetchFlags, optionalLoadParams.requestHandler));
                }

                staticShortcutPrefs = loaders;
            } catch (Exception e) {
                // On failure the exception is logged and the empty NONE list is returned, because
                // staticShortcutPrefs is replaced only after every loader is built.
                CoroutineBuilders.logError(e);
            }

            return staticShortcutPrefs;
        }
    }
    /**
     * Casts to ItemList, so any other list type throws ClassCastException; the list is frozen and
     * marked immutable in place, and an empty one is swapped for the shared ItemList.EMPTY.
     */
    public static ItemList makeImmutable(List list) {
        ItemList knownList = (ItemList) list;
        knownList.freeze();
        knownList.immutable = true;
        int listSize = knownList.count;
        return listSize > 0 ? knownList : ItemList.EMPTY;
    }

    /**
     * Upper-bound counterpart of requireMinParams: with maxCount 2, three parameters throw.
     */
    public static void requireMaxParams(int maxCount, String operatorName, ArrayList parameters) {
        if (parameters.size() > maxCount) {
            throw new IllegalArgumentException(operatorName + " operation requires at most " + maxCount + " parameters found " + parameters.size());
        }
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /**
     * Binary search over the whole list, which must be sorted by the same comparator; a hit
     * returns its index, and a miss returns -(insertion point + 1). Example: searching [1, 3, 5]
     * for 4 moves low to 2 and returns -3, meaning 4 belongs at index 2. With duplicates any
     * matching index may come back.
     */
    public static int binarySearch(ArrayList sortedList, Object element, Comparator comparator) {
        int size = sortedList.size();
        int toIndex = size;
        checkFromToIndex(sortedList.size(), toIndex);

        int low = 0;
        int high = toIndex - 1;

        while (low <= high) {
            // The unsigned shift halves the sum without the negative result that (low + high) / 2
            // would give if the int sum overflowed.
            int mid = (low + high) >>> 1;
            Object midVal = sortedList.get(mid);
            int comparison = comparator.compare(midVal, element);
            if (comparison < 0) {
                low = mid + 1;
            } else if (comparison > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }

        return -(low + 1);
    }

    /**
     * Bit 2 of mask clear passes true as the second argument to updateFromWallpaper and set passes
     * false; the third argument is always null.
     */
    public static Object getThemedValue(ThemeManager themeSetting, boolean forceUpdate, Continuation continuation, int mask) {
        boolean notDefaulted = (mask & 2) == 0;
        return ((ThemeManager) themeSetting).updateFromWallpaper(
                forceUpdate, notDefaulted, null, continuation);
    }

    /**
     * Looks up H.264 decoders for the given tunneling setting and rates them by performance
     * points; the first decoder that reports any points decides the result. It returns 2 when one
     * of those points covers the target from create720pPerformancePoint and 1 when none does. It
     * returns 0 when no decoder reports points, when codecInfo is null or when the query throws
     * DecoderQueryException.
     */
    public static int getHardwareDecoderSupport(boolean tunneling) {
        try {
            final MediaFormatBuilder mediaFormatBuilder = new MediaFormatBuilder();
            mediaFormatBuilder.mimeType = androidx.media3.common.MimeTypes.VIDEO_H264;
            ItemEntry format = new ItemEntry(mediaFormatBuilder);

            if (format.codecInfo != null) {
                List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> decoderInfos = MediaCodecUtil.getDecoderInfos(format.codecInfo, false, tunneling);

                for (int i = 0; i < decoderInfos.size(); i++) {
                    if (decoderInfos.get(i).capabilities != null
                            && decoderInfos.get(i).capabilities.getVideoCapabilities() != null) {
                        List perfs = ApiCompat.getSupportedPerformancePoints(decoderInfos.get(i).capabilities.getVideoCapabilities());
                        if (perfs != null && !perfs.isEmpty()) {
                            boolean coversTarget = false;
                            ApiCompat.warmUp();
                            MediaCodecInfo.VideoCapabilities.PerformancePoint target = ApiCompat.create720pPerformancePoint();
                            for (int p = 0; p < perfs.size(); p++) {
                                if (ApiCompat.covers(ApiCompat.asPerformancePoint(perfs.get(p)), target)) {
                                    coversTarget = true;
                                    break;
                                }
                            }
                            return coversTarget ? 2 : 1;
                        }
                    }
                }
            }
        } catch (MediaCodecUtil.DecoderQueryException ignored) {
        }
        return 0;
    }

    /**
     * Accepts only the characters '!' through '~' (0x21 to 0x7e), so spaces, control characters
     * and non-ASCII characters throw; the message shows the code, so a space at index 3 reports
     * 0x20 at 3.
     */
    public static void checkHeaderName(String s) {
        if (s.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            boolean validChar = '!' <= c && c < '\u007f';
            if (!validChar) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", new Object[]{Integer.valueOf(c), Integer.valueOf(i), s}).toString());
            }
        }
    }

    /**
     * Values of different classes are never equal, so a number never equals a string of the same
     * digits. Null and undefined each equal their own kind, NaN equals nothing, numbers, strings
     * and booleans compare by value, and any other value, such as an object or array, equals only
     * itself.
     */
    public static boolean jsonValueEquals(ScriptValue first, ScriptValue second) {
        if (!(first.getClass().equals(second.getClass())))
            return false;
        if (first instanceof JsNull || first == ScriptValue.UNDEFINED) {
            return true;
        } else if (first instanceof NumberValue) {
            if (Double.isNaN(first.toNumber()) || Double.isNaN(second.toNumber())) {
                return false;
            } else {
                return first.toNumber().equals(second.toNumber());
            }
        } else if (first instanceof StringValue) {
            return first.toPrimitiveString().equals(second.toPrimitiveString());
        } else if (first instanceof BooleanValue) {
            return first.toBoolean().equals(second.toBoolean());
        } else {
            return first == second;
        }
    }

    /**
     * Converts a 64-bit NTP timestamp at the offset into Unix milliseconds: the high word holds
     * seconds since 1900 and the low word holds the fraction scaled to 2^32. Example: seconds
     * 2208988801 and fraction 2147483648 give 1000 + 500 = 1500.
     */
    public static long readNtpTimestamp(int timestampOffset, byte[] buffer) {
        long seconds = readUnsignedInt32(timestampOffset, buffer);
        long fraction = readUnsignedInt32(timestampOffset + 4, buffer);
        if (seconds == 0 && fraction == 0) {
            // An all-zero timestamp is treated as unset.
            return 0;
        }

        long sec = ((seconds - 2208988800L) * 1000);
        // Multiplying before dividing keeps the sub-second part; the product fits in a long
        // because the fraction is below 2^32.
        long msec = (fraction * 1000) / 0x100000000L;
        return sec + msec;
    }

    /**
     * Drops the fraction toward zero, so -2.7 becomes -2.0 and 2.7 becomes 2.0; NaN becomes 0.0,
     * while infinities and zeros, including -0.0, come back unchanged.
     */
    public static double truncateToWhole(double value) {
        double result;
        if (Double.isNaN(value)) {
            result = 0.0;
        } else if (Double.isInfinite(value) || value == 0.0) {
            result = value;
        } else {
            double sign = value > 0.0 ? 1.0 : -1.0;
            result = Math.floor(Math.abs(value)) * sign;
        }
        return result;
    }

    /**
     * Inline wrappers are followed through element 0 until a non-inline descriptor or a
     * contextual one is reached.
     */
    public static final SerialDescriptor unwrapInlineDescriptor(SerialDescriptor serialDescriptor) {
        if (ObjectUtils.equals(serialDescriptor.getKind(), SerialKind.CONTEXTUAL.INSTANCE)) {
            return serialDescriptor;
        } else if (serialDescriptor.isInline()) {
            return unwrapInlineDescriptor(serialDescriptor.getElementDescriptor(0));
        } else {
            return serialDescriptor;
        }
    }

    /**
     * Reads four bytes big-endian as an unsigned 32-bit value. Each conditional maps a negative
     * Java byte to the range 128 to 255: byte -1 has bit 0x80 set, so (-1 & 0x7F) + 0x80 = 255.
     */
    public static long readUnsignedInt32(int offset, byte[] buffer) {
        int value1 = buffer[offset];
        int seconds1 = (value1 & 0x80) == 0x80 ? (value1 & 0x7F) + 0x80 : value1;
        int value2 = buffer[offset + 1];
        int seconds2 = (value2 & 0x80) == 0x80 ? (value2 & 0x7F) + 0x80 : value2;
        int value3 = buffer[offset + 2];
        int seconds3 = (value3 & 0x80) == 0x80 ? (value3 & 0x7F) + 0x80 : value3;
        int value4 = buffer[offset + 3];
        int seconds4 = (value4 & 0x80) == 0x80 ? (value4 & 0x7F) + 0x80 : value4;
        return ((long) seconds1 << 24) + ((long) seconds2 << 16) + ((long) seconds3 << 8) + (long) seconds4;
    }

    /**
     * Null, NaN and negative numbers fail; any other value passes when it equals its floor, so 3.0
     * passes and 3.5 does not.
     */
    public static boolean isNonNegativeInteger(JsValue value) {
        boolean validNumber = value != null;
        if (!validNumber) return false;
        Double numberValue = value.toNumber();
        boolean notNaN = !numberValue.isNaN();
        if (!notNaN) return false;
        double v = numberValue;
        if (v < 0) return false;
        return numberValue.equals(Math.floor(numberValue));
    }

    /**
     * Enters and leaves sntpLock at once, so the call blocks only while another thread holds that
     * monitor.
     */
    public static void awaitSntpLock() {
        synchronized (sntpLock) {
        }
    }

    /**
     * Rejects a reply whose leap indicator is 3 (clock not synchronized), whose mode is neither 4
     * (server) nor 5 (broadcast), whose stratum is outside 1 to 15, or whose transmit timestamp is
     * 0, the value readNtpTimestamp returns for an all-zero field.
     */
    public static void validateNtpResponse(byte leapIndicator, byte responseMode, int stratum, long transmitTime) throws IOException {
        if (leapIndicator == 3) {
            throw new IOException("SNTP: Unsynchronized server");
        } else if (responseMode != 4 && responseMode != 5) {
            throw new IOException(Strings.appendInt("SNTP: Untrusted mode: ", responseMode));
        } else if (stratum == 0 || stratum > 15) {
            throw new IOException(Strings.appendInt("SNTP: Untrusted stratum: ", stratum));
        } else if (transmitTime == 0) {
            throw new IOException("SNTP: Zero transmitTime");
        }
    }

    /**
     * Gives the same result as arrayListOf: a new mutable ArrayList with copied element
     * references.
     */
    public static ArrayList newArrayList(Object... elements) {
        return elements.length == 0 ? new ArrayList() :
                new ArrayList(Arrays.asList(elements));
    }

    /**
     * Allows tab and the characters ' ' through '~'; any other character throws. The message
     * always names the header and the character's code, and it appends the value itself unless
     * StringFormat.isNameOnly(name) returns true.
     */
    public static void checkHeaderValue(String value, String name) {
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if (charAt != '\t' && (' ' > charAt || charAt >= 127)) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value", new Object[]{Integer.valueOf(charAt), Integer.valueOf(i), name}) + (StringFormat.isNameOnly(name) ? "" : ": ".concat(value)));
            }
        }
    }

    /**
     * Throws the given throwable unchanged without the compiler requiring it to be declared,
     * because the cast to the type parameter T is unchecked and erased. It never returns; the
     * RuntimeException return type lets callers write throw rethrowUnchecked(th) so the compiler
     * treats that path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) (Throwable) thrown;
    }

    /**
     * Kotlin's asList gives a list view over the array, so later writes to the array show through
     * the list.
     */
    public static <T> java.util.List<T> listOf(T[] items) { return kotlin.collections.ArraysKt.asList(items); }
}

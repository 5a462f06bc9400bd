/*
 * Bundles many small adapter implementations into one class. Only createFrom depends on the
 * integer mode given at construction, and the companion keeps one shared instance per mode.
 * Instance methods mostly delegate to companion helpers: convert calls readBody, and
 * dominantColorOf renders a drawable and passes it to getDominantColor. Several interface methods
 * are fixed no-ops or constants, or throw UnsupportedOperationException. The companion also holds
 * standalone helpers for contrast adjustment, view animations, device credentials built from an
 * embedded RSA key plus a stored secret, protocol-list encoding, and deleting SymbolSpan ranges
 * around an editor cursor, which uses the two private code-point walkers.
 */
package app.core

import android.animation.Animator
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Selection
import android.util.Base64
import android.util.SparseArray
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewPropertyAnimator
import androidx.core.widget.NestedScrollView
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.util.exception.ParseServerResponseException
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Executor
import javax.net.ssl.SSLSocket
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * mode is read only by createFrom, which picks the executor qualifier from it; every other member
 * behaves the same for any mode.
 */
open class LauncherCompat(@JvmField val mode: Int) : EventHandler, PendingEventHandler,
    ValueProvider, MessageLayoutFactory, VersionSource,
    TextResolver, RangeFactory,
    SocketAdapterFactory, InstanceFactory, DispatcherFactory,
    ValueParser, ScrollStopper, ResponseConverter, Releasable {
    /**
     * Matches on the fully qualified name of the socket's runtime class, case-sensitively, so a
     * subclass declared in another package does not match.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socket.javaClass.name.startsWith(
            "com.google.android.gms.org.conscrypt.",
            false
        )
    }

    /**
     * Always throws; createRange, handleEvent and release are not supported by this class.
     */
    override fun createRange(start: Int, end: Int): RangeResult {
        throw UnsupportedOperationException()
    }

    override fun handleEvent(event: PendingEvent?) {
        throw UnsupportedOperationException()
    }

    @Throws(NoSuchMethodException::class)
    override fun adapterFor(socket: SSLSocket): TlsSocketAdapter {
        var socketClass: Class<*> = socket.javaClass
        val socketClassFirst = socketClass
        // Climbs the superclass chain from the socket's runtime class until a class has the simple
        // name OpenSSLSocketImpl; reaching a null superclass first throws AssertionError naming
        // the starting class.
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClassFirst)
        }
        return ReflectiveSocketAdapter(socketClass)
    }

    override fun release() {
        throw UnsupportedOperationException()
    }

    /**
     * Does nothing; resolve likewise always returns null, and versionFor always returns 1 whatever
     * the context.
     */
    override fun stopScroll(view: NestedScrollView) {
    }

    override fun resolve(first: String?, second: String?): String? {
        return null
    }

    @Throws(ParseServerResponseException::class)
    override fun convert(response: ServerResponse, context: ParseContext): Any {
        // The ParseContext is not consulted; readBody returns the body text as a String.
        return readBody(response)
    }

    override fun parse(reader: JsonInput, scaleFactor: Float): Any {
        return ValueParsing.parseValue(reader, scaleFactor)
    }

    /**
     * Returns a fresh CompatEntry on each call; nothing is cached.
     */
    override fun createInstance(): Any {
        return CompatEntry()
    }

    override fun createFrom(container: ComponentLookup): Any {
        // Only mode 4 uses the executor under PrimaryExecutorQualifier, and every other mode uses
        // SecondaryExecutorQualifier. The looked-up object is cast to Executor, so a lookup of
        // another type throws ClassCastException, and it is then wrapped as a coroutine
        // dispatcher.
        return when (mode) {
            4 -> (container.get(QualifiedKey(PrimaryExecutorQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (container.get(QualifiedKey(SecondaryExecutorQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

    override fun isSupported(c: Class<*>): Boolean {
        return LiteMessage::class.java.isAssignableFrom(c)
    }

    override fun layoutFor(c: Class<*>): MessageLayout {
        // Rejects non-LiteMessage classes with IllegalArgumentException before any reflective
        // work, matching what isSupported reports.
        if (!LiteMessage::class.java.isAssignableFrom(c)) {
            throw IllegalArgumentException("Unsupported message type: " + c.name)
        }

        try {
            // Any failure getting the default instance or its dynamicCall(3) result, including a
            // failed cast to MessageLayout, is rethrown as RuntimeException with the class name
            // and the original cause.
            return LiteMessage.defaultInstanceOf(c.asSubclass(LiteMessage::class.java)).dynamicCall(3) as MessageLayout
        } catch (e: Exception) {
            throw RuntimeException("Unable to get message info for " + c.name, e)
        }
    }

    override fun versionFor(context: Context): Int {
        return 1
    }

    override fun getValue2(): Any {
        // The holder is fetched and its value discarded before the flag is read; the read value is
        // cast to Boolean, so a null or non-Boolean throws.
        FlagInitializer.holder.get()
        return FeatureFlags.flag.read() as Boolean
    }

    fun setMaxElevation(host: CardHost, maxElevation: Float) {
        val background = host.background as RoundedBackground
        val cardView = host.cardView as RoundedCardView
        val useCompatPadding: Boolean = cardView.getUseCompatPadding()
        val preventCornerOverlap: Boolean = cardView.getPreventCornerOverlap()
        // Background state is rewritten and redrawn only when one of the three values differs, so
        // repeated calls with the same elevation and card flags skip updateBounds and
        // invalidateSelf.
        if (maxElevation != background.padding
            || background.insetForPadding != useCompatPadding
            || background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = maxElevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding the host gets zero shadow padding, and no shadow size is
        // computed.
        if (!cardView.getUseCompatPadding()) {
            host.setShadowPadding(0, 0, 0, 0)
            return
        }
        val shadowBackground = host.background as RoundedBackground
        val elevation: Float = shadowBackground.padding
        val radius: Float = shadowBackground.radius
        // Sizes come from the background's stored elevation and radius, synced just above, and are
        // rounded up: a horizontal result of 3.2 becomes 4. Horizontal goes to left and right,
        // vertical to top and bottom.
        val horizontal: Int = Math.ceil(ShadowPadding.horizontal(elevation, radius, cardView.getPreventCornerOverlap()).toDouble()).toInt()
        val vertical: Int = Math.ceil(ShadowPadding.vertical(elevation, radius, cardView.getPreventCornerOverlap()).toDouble()).toInt()
        host.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(pm: PackageManager, appName: String): Array<Signature>? {
        // Throws NameNotFoundException when no package has this name; the signatures field is
        // nullable, hence the nullable result.
        return pm.getPackageInfo(appName, PackageManager.GET_SIGNATURES).signatures
    }

    fun applyPadding(length: Float, center: Float, interpolation: Float, path: OutlinePath) {
        // Adds one straight segment from the path's current point to (length, 0).
        path.lineTo(length, 0f)
    }

    fun dominantColorOf(drawable: Drawable): Int {
        // Renders the drawable via DrawableBitmaps.render with arguments 48 and 2. The flags value
        // 6 includes the 4 bit, so the whole bitmap is sampled and the null region is never
        // dereferenced.
        return getDominantColor(this, DrawableBitmaps.render(drawable, 48, 2), null, 6)
    }

    suspend fun fetchNotifications(host: PopupHost, anchor: View): Boolean {
        // The cast happens up front, so a PopupHost of another type throws ClassCastException even
        // when there are no notifications.
        val target = host as NotificationPopupHost
        val listener: NotificationListener? = ListenerRegistry.activeListener()
        val store: NotificationStore? = listener?.notificationStore
        // A missing active listener or a missing store yields false without touching the UI.
        if (store == null) {
            return false
        }
        val notifications = store.snapshot()
        // The popup is built on WorkDispatchers.io from the store snapshot while this function
        // suspends; a null popup also yields false.
        val popup = CoroutineHelpers.runWithContext(WorkDispatchers.io, LoadNotificationPopup(notifications, null)) as NotificationPopup?
        if (popup == null) {
            return false
        }
        popup.show(target, anchor)
        return true
    }

    fun isExtended(): Boolean {
        // True only for instances of the ExtendedLauncherCompat subtype; the mode value plays no
        // part.
        return this is ExtendedLauncherCompat
    }

    companion object {

        @JvmField
        val modeNone = CompatAction(0)
        @JvmField
        val mode2 = LauncherCompat(2)
        @JvmField
        val mode3 = LauncherCompat(3)
        @JvmField
        val mode4 = LauncherCompat(4)
        @JvmField
        val mode5 = LauncherCompat(5)
        @JvmField
        val mode6 = LauncherCompat(6)
        @JvmField
        val mode7 = LauncherCompat(7)
        @JvmField
        val mode8 = LauncherCompat(8)
        @JvmField
        val mode9 = LauncherCompat(9)
        @JvmField
        val mode10 = LauncherCompat(10)
        /**
         * Mutable shared slots: instance starts null and scale starts at 1.
         */
        @JvmField
        var instance: LauncherCompat? = null
        @JvmField
        var scale: Float = 1f

        @JvmStatic
        val isDalvikVm: Boolean
            get() = "Dalvik" == System.getProperty("java.vm.name")

        @JvmStatic
        fun findBound(i: Int, min: Int, enlarge: Boolean, ratio: Double): Int {
            when (ContrastSpace.ordinalOf(1)) {
                0 -> {
                    var foreground: Int = if (enlarge) i else min
                    var background: Int = if (enlarge) min else i
                    val currentRatio: Double = androidx.core.graphics.ColorUtils.calculateContrast(foreground, background)
                    if (currentRatio >= ratio) {
                        return i
                    }
                    // Keeps i's a and b channels and searches lightness between 0 and i's current
                    // L. A midpoint whose contrast exceeds ratio raises lowerBound, otherwise
                    // upperBound drops, and the color at lowerBound is returned.
                    val lab: DoubleArray = DoubleArray(3)
                    androidx.core.graphics.ColorUtils.colorToLAB(if (enlarge) foreground else background, lab)
                    var upperBound: Double = lab[0]
                    val a: Double = lab[1]
                    val b: Double = lab[2]
                    var lowerBound: Double = 0.0
                    val err: Double = 1E-5
                    var step = 0
                    // bisect the lightness, at most 15 steps
                    while (step < 15 && upperBound - lowerBound > err) {
                        // With L up to 100, 15 halvings leave an interval of about 100/32768 ≈
                        // 0.003, so the step cap, not the 1E-5 tolerance, normally ends the loop.
                        val mid: Double = (lowerBound + upperBound) / 2
                        if (enlarge) {
                            foreground = androidx.core.graphics.ColorUtils.LABToColor(mid, a, b)
                        } else {
                            background = androidx.core.graphics.ColorUtils.LABToColor(mid, a, b)
                        }
                        val midRatio: Double = androidx.core.graphics.ColorUtils.calculateContrast(foreground, background)
                        if (midRatio > ratio) {
                            lowerBound = mid
                        } else {
                            upperBound = mid
                        }
                        step++
                    }
                    return androidx.core.graphics.ColorUtils.LABToColor(lowerBound, a, b)
                }
                1 -> {
                    var foreground: Int = if (enlarge) i else min
                    var background: Int = if (enlarge) min else i
                    val currentRatio: Double = androidx.core.graphics.ColorUtils.calculateContrast(foreground, background)
                    if (currentRatio >= ratio) {
                        return i
                    }
                    // The array holds HSL values despite its name. Only index 2, lightness, is
                    // searched, between i's current lightness and 1, while hue and saturation stay
                    // fixed.
                    val hsv: FloatArray = FloatArray(3)
                    androidx.core.graphics.ColorUtils.colorToHSL(if (enlarge) foreground else background, hsv)
                    var lowerBound: Float = hsv[2]
                    var upperBound: Float = 1f
                    val err: Double = 1E-5
                    var step = 0
                    // bisect the lightness, at most 15 steps
                    while (step < 15 && upperBound - lowerBound > err) {
                        val midValue: Float = (lowerBound + upperBound) / 2
                        hsv[2] = midValue
                        if (enlarge) {
                            foreground = androidx.core.graphics.ColorUtils.HSLToColor(hsv)
                        } else {
                            background = androidx.core.graphics.ColorUtils.HSLToColor(hsv)
                        }
                        val midRatio: Double = androidx.core.graphics.ColorUtils.calculateContrast(foreground, background)
                        // Contrast above ratio pulls upperBound down, otherwise lowerBound rises,
                        // and the returned color uses upperBound. A full interval of 1 halved 15
                        // times is still about 3E-5, so the step cap usually ends the loop before
                        // the tolerance does.
                        if (midRatio > ratio) {
                            upperBound = midValue
                        } else {
                            lowerBound = midValue
                        }
                        step++
                    }
                    hsv[2] = upperBound
                    return androidx.core.graphics.ColorUtils.HSLToColor(hsv)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Delegates to findBound with enlarge true, so color is treated as the foreground and
         * other as the background.
         */
        @JvmStatic
        fun ensureContrast(color: Int, other: Int, isBgDarker: Boolean, minRatio: Double): Int = findBound(color, other, true, minRatio)

        @JvmStatic
        fun animateFadeIn(view: View): ViewPropertyAnimator {
            // The view starts 30% of its current height below its resting place and fully
            // transparent, then rises and fades in over 1000 ms; a view with height 0 only fades.
            view.translationY = (view.height * 0.3f)
            view.alpha = 0f
            return view.animate().alpha(1f).translationY(0f).setDuration(1000).setInterpolator(Interpolators.ENTER)
        }

        @JvmStatic
        fun createCircularReveal(view: View, x: Int, y: Int): Animator {
            // The end radius is the largest distance from (x, y) to the four corners, so the final
            // circle covers the whole view. Example: a 100x200 view revealed from (10, 20) gives
            // dx 90, dy 180 and corner distances of about 22.4, 92.2, 180.3 and 201.2, so the
            // radius is about 201.2.
            val dx: Int = view.width - x
            val dy: Int = view.height - y
            val radius: Double = arrayOf(Math.hypot(x.toDouble(), y.toDouble()), Math.hypot(dx.toDouble(), y.toDouble()), Math.hypot(x.toDouble(), dy.toDouble()), Math.hypot(dx.toDouble(), dy.toDouble()))
                    .let { radii ->
                        var result = radii.first()
                        (1 until radii.size)
                                .forEach { index ->
                                    result = Math.max(result, radii[index])
                                }
                        result
                    }
            return ViewAnimationUtils.createCircularReveal(view, x, y, 0f, radius.toFloat())
        }

        @JvmStatic
        fun createCredentials(ctx: Context, prefs: SharedPreferences): DeviceCredentials {
            // The RSA public key is parsed as an X.509 encoded key from Base64 text supplied by
            // EmbeddedString(3). A malformed key surfaces as IOException, while a missing RSA
            // algorithm propagates unchanged.
            val keySpecification: String = EmbeddedString(3).toString()
            val publicKey: PublicKey
            try {
                val keyBytes: ByteArray = Base64.decode(keySpecification, Base64.DEFAULT)
                val spec: X509EncodedKeySpec = X509EncodedKeySpec(keyBytes)
                val kf: KeyFactory = KeyFactory.getInstance("RSA")
                publicKey = kf.generatePublic(spec)
            } catch (e: NoSuchAlgorithmException) {
                throw e
            } catch (e: InvalidKeySpecException) {
                throw IOException("Invalid key specification: " + e)
            }
            // The secret is generated once as a random UUID and stored under a fixed preference
            // key, so later calls reuse it; apply writes asynchronously, but the value is returned
            // at once either way.
            val secret = prefs.getString("dralalio.launcher.key.srk3hJ8LmM", null) ?: UUID.randomUUID().toString().let { secret ->
                prefs.edit().putString("dralalio.launcher.key.srk3hJ8LmM", secret).apply()
                secret
            }
            // The credential string is the stored secret followed directly by the device's
            // ANDROID_ID, with no separator.
            val deviceId: String = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
            return DeviceCredentials(publicKey, secret + deviceId)
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(list: List<HttpProtocol>): ByteArray {
            // Each protocol id becomes one length byte followed by its UTF-8 text, in list order;
            // an id of 8 characters contributes 9 bytes.
            val buffer = okio.Buffer()
            // HTTP_1_0 entries are dropped by toProtocolIds before encoding, and an empty list
            // gives an empty array.
            for (id in toProtocolIds(list)) {
                buffer.writeByte(id.length)
                buffer.writeUtf8(id, 0, id.length)
            }
            return buffer.readByteArray(buffer.size())
        }

        @JvmStatic
        fun toProtocolIds(list: List<HttpProtocol>): ArrayList<String> {
            // The remaining protocols keep their order, and duplicates are not removed.
            val result: ArrayList<String> = list.filter {
                it != HttpProtocol.HTTP_1_0
            }.mapTo(ArrayList()) {
                it.protocolName
            }
            return result
        }

        @JvmStatic
        fun getDominantColor(compat: LauncherCompat, bitmap: Bitmap, region: Rect?, flags: Int): Int {
            // bit 4 of flags means the whole bitmap is sampled
            val region: Rect = if ((flags and 4) != 0) Rect(0, 0, bitmap.width, bitmap.height) else region!!
            val startY: Int = region.top
            val startX: Int = region.left
            val endY: Int = region.bottom
            val endX: Int = region.right
            val width: Int = region.width()
            val height: Int = region.height()
            // The step is chosen so that about 40 pixels are sampled: the area divided by 40,
            // square-rooted, and at least 1. Example: a 48x48 bitmap gives 2304 / 40 = 57.6, root
            // 7.59, step 7, so rows and columns 0, 7, ..., 42 yield 49 samples.
            val pixelCount: Double = (height * width).toDouble() / 40
            val downsample: Int = Math.sqrt(pixelCount).toInt().let {
                if (it < 1) 1 else it
            }
            val hsv: FloatArray = FloatArray(3)
            // hues accumulates a weight for each whole-degree hue; colors keeps only the first 40
            // qualifying samples for the second pass.
            val hues: FloatArray = FloatArray(360)
            val colors: IntArray = IntArray(40)
            var colorCount: Int = 0
            var maxHueIndex: Int = -1
            var maxHueSum: Float = -1f
            for (y in startY until endY step downsample) {
                for (x in startX until endX step downsample) {
                    val pixel: Int = bitmap.getPixel(x, y)
                    val alpha: Int = pixel shr 24 and 0xff
                    // Pixels under half opacity are skipped, and the rest are forced fully opaque
                    // before conversion, so alpha never affects the chosen color.
                    if (alpha < 128) {
                        continue
                    }
                    val color: Int = pixel or (255 shl 24)
                    Color.colorToHSV(color, hsv)
                    val hue: Int = hsv[0].toInt()
                    if (0 > hue || hue >= hues.size) {
                        continue
                    }
                    if (colorCount < colors.size) {
                        colors[colorCount++] = color
                    }
                    // Each sample adds saturation times value to its hue bucket, so grey, white
                    // and black pixels add little or nothing. The running maximum tracks the
                    // heaviest hue, and on a tie the hue that reached it first is kept.
                    val hueSum: Float = hues[hue] + hsv[1] * hsv[2]
                    hues[hue] = hueSum
                    if (hueSum > maxHueSum) {
                        maxHueSum = hueSum
                        maxHueIndex = hue
                    }
                }
            }
            // Among the stored colors with the winning hue, colors are grouped by a key of
            // whole-percent saturation plus value scaled by 10000 (s 0.5 and v 0.8 give 50 + 8000
            // = 8050). Each group again sums saturation times value, and the color that lifts a
            // group to the highest total wins.
            val map = SparseArray<Float>()
            var dominantColor: Int = Color.BLACK
            var maxFreq: Float = -1f
            for (i in 0 until colorCount) {
                val color: Int = colors[i]
                Color.colorToHSV(color, hsv)
                if (hsv[0].toInt() == maxHueIndex) {
                    val key: Int = (hsv[1] * 100).toInt() + (hsv[2] * 10000).toInt()
                    val freq: Float = hsv[1] * hsv[2] + (map.get(key) ?: 0f)
                    map.put(key, freq)
                    if (freq > maxFreq) {
                        maxFreq = freq
                        dominantColor = color
                    }
                }
            }
            // Black is returned when no sample is opaque enough, or when none of the first 40
            // stored colors has the winning hue.
            return dominantColor
        }

        @JvmStatic
        fun deleteSpansAround(
                listener: EditorConnection?,
                text: Editable?,
                start: Int,
                end: Int,
                symbol: Boolean
        ): Boolean {
            // Returns false without editing for a null text, a negative count, or a selection that
            // is absent or not collapsed.
            if (text == null ||
                    start < 0 || end < 0
            ) {
                return false
            }

            var spanStart: Int = Selection.getSelectionStart(text)
            var spanEnd: Int = Selection.getSelectionEnd(text)

            if (spanStart == -1 || spanEnd == -1 || spanStart != spanEnd) {
                // only a collapsed selection (a plain cursor) is handled
                return false
            }

            // With symbol true, start and end count code points before and after the cursor, and
            // an unpaired surrogate in the way returns false. Otherwise they count chars, clamped
            // to the text.
            if (symbol) {
                spanStart = findIndexBackward(text, spanStart, maxOf(start, 0))
                spanEnd = findIndexForward(text, spanEnd, maxOf(end, 0))
                if (spanStart == -1 || spanEnd == -1) {
                    return false
                }
            } else {
                // Example: cursor at 5 with start 2 and end 1 gives the range 3 to 6.
                spanStart = maxOf(spanStart - start, 0)
                spanEnd = minOf(spanEnd + end, text.length)
            }

            // Every SymbolSpan touching the range widens it to cover the whole span, so a partly
            // covered span is deleted entirely. Continuing the example, a span from 2 to 4 widens
            // the range to 2 to 6, and four chars are removed.
            var spans: Array<SymbolSpan>? = text.getSpans(spanStart, spanEnd, SymbolSpan::class.java)

            if (spans != null && spans.isNotEmpty()) {
                for (it in spans) {
                    val currentStart: Int = text.getSpanStart(it)
                    val currentEnd: Int = text.getSpanEnd(it)
                    spanStart = minOf(currentStart, spanStart)
                    spanEnd = maxOf(currentEnd, spanEnd)
                }

                spanStart = maxOf(spanStart, 0)
                spanEnd = minOf(spanEnd, text.length)

                // The listener must be non-null whenever a span is found, because the deletion is
                // wrapped in a batch edit on it; with no span the text is left untouched and false
                // is returned.
                listener!!.beginBatchEdit()
                text.delete(spanStart, spanEnd)
                listener.endBatchEdit()

                return true
            }
            return false
        }

        // Walks back over the given number of code points; -1 on a broken surrogate pair
        private fun findIndexBackward(text: CharSequence, from: Int, numCodePoints: Int): Int {
            var currentIndex: Int = from
            var waitingHighSurrogate = false
            val length: Int = text.length
            // An index outside 0..length or a negative count is rejected with -1.
            if (currentIndex < 0 || length < currentIndex || numCodePoints < 0) {
                return -1
            }
            var remaining: Int = numCodePoints
            while (true) {
                if (remaining == 0) {
                    return currentIndex
                }
                // Reaching the start of the text before the count is used up returns 0, not -1,
                // unless a low surrogate there still waits for its high half.
                currentIndex--
                if (currentIndex < 0) {
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c: Char = text[currentIndex]
                // Walking backward, a pair shows its low half first, so the char before a pending
                // low surrogate must be its high half, and the pair counts as one code point.
                // Example: with 'a' at 0 and a surrogate pair at 1 and 2, stepping one code point
                // back from 3 returns 1.
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    waitingHighSurrogate = false
                    remaining--
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    continue
                }
                // A high surrogate met with no pending low one is unpaired, so the walk fails.
                if (Character.isHighSurrogate(c)) {
                    return -1
                }
                waitingHighSurrogate = true
            }
        }

        // Walks forward over the given number of code points; -1 on a broken surrogate pair
        private fun findIndexForward(text: CharSequence, from: Int, numCodePoints: Int): Int {
            var currentIndex: Int = from
            var waitingLowSurrogate = false
            val length: Int = text.length
            if (currentIndex < 0 || length < currentIndex || numCodePoints < 0) {
                return -1
            }
            var remaining: Int = numCodePoints
            while (true) {
                if (remaining == 0) {
                    return currentIndex
                }
                // Running off the end returns length, unless a high surrogate at the end still
                // waits for its low half.
                if (currentIndex >= length) {
                    return if (waitingLowSurrogate) -1 else length
                }
                val c: Char = text[currentIndex]
                // Walking forward, a high surrogate must be followed by a low one; the pair
                // advances two chars but counts once, and a low surrogate met first is unpaired
                // and fails.
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    waitingLowSurrogate = false
                    remaining--
                    currentIndex++
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    currentIndex++
                    continue
                }
                if (Character.isLowSurrogate(c)) {
                    return -1
                }
                currentIndex++
                waitingLowSurrogate = true
            }
        }

        @JvmStatic
        @Throws(ParseServerResponseException::class)
        fun readBody(response: ServerResponse): String {
            try {
                val content: ResponseContent? = response.body
                // The body source is closed after reading. The charset comes from the content
                // type, defaulting to UTF-8, and passes through CharsetDetection.resolveCharset
                // with the source before decoding.
                val text: String? = if (content == null) null else content.source().use { source ->
                    val charset: Charset = content.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    source.readString(CharsetDetection.resolveCharset(source, charset))
                }
                // A missing body and a blank body are both reported as
                // ParseServerResponseException.
                if (text == null || text.isBlank()) {
                    throw ParseServerResponseException("empty response body", null)
                }
                return text
            } catch (e: IOException) {
                throw ParseServerResponseException(null, e)
            }
        }
    }
}

/*
 * Gathers several unrelated helpers behind one class whose instances differ only by the integer
 * kind, which readPoint alone consults. It builds per-priority scheduler settings, composes an
 * autostart explanation with a clickable help link and hands it to a MessageHost, and resolves
 * cipher suites by name through the shared CipherSuite.instances map with a TLS_/SSL_ prefix
 * fallback. It also reads JSON into scaled points, binary-searches a sorted newline-separated rule
 * table for a dotted label sequence, and maps device manufacturers to settings-screen intents.
 * Several interface methods are fixed stubs: the cursor is always empty, and the listeners do
 * nothing.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import dralalio.launcher.R
import np.NPFog
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.NoSuchElementException
import java.util.TreeSet
import java.util.concurrent.Executor

/**
 * Implements every listed interface at once; kind changes the behaviour of readPoint only, where 5
 * selects a plain number.
 */
class AutostartHelper(@JvmField val kind: Int) :
   FlagReader,
   MessageInfoSource,
   MarkerSource,
   EmptyIterator,
   InstanceConstructor,
   DependencyFactory,
   ConfigProvider,
   ByteCopier,
   PointReader,
   StartListener,
   ResetListener,
   ChunkTimes,
   SequenceCursor {

   override fun onStarted() {}

   /**
    * The cursor never advances, and peek and peekLong below always throw, so it behaves as an
    * empty sequence.
    */
   override fun next(): Boolean = false

   /**
    * Builds the settings with Counter(27) and three PriorityConfig entries whose millisecond
    * values are DEFAULT 30 000 and HIGHEST 1 000, each paired with 86 400 000 (24 h), and VERY_LOW
    * 86 400 000 paired with 86 400 000.
    */
   override fun get(): SchedulerSettings {
      val counter = Counter(27)

      val map = HashMap<Priority, PriorityConfig>()
      val flags = Collections.emptySet<SchedulerFlag>()
      if (flags == null) {
         throw NullPointerException("Null flags")
      }
      map[Priority.DEFAULT] = PriorityConfig(
         30 * 1000L,
         24 * 60 * 60 * 1000L,
         flags
      )
      if (flags == null) {
         throw NullPointerException("Null flags")
      }
      map[Priority.HIGHEST] = PriorityConfig(
         1 * 1000L,
         24 * 60 * 60 * 1000L,
         flags
      )
      if (flags == null) {
         throw NullPointerException("Null flags")
      }
      // Only VERY_LOW carries a flag (DEVICE_IDLE); the other two share the empty set.
      val idleFlags = Collections.unmodifiableSet(HashSet(mutableListOf(SchedulerFlag.DEVICE_IDLE)))
      if (idleFlags == null) {
         throw NullPointerException("Null flags")
      }
      map[Priority.VERY_LOW] = PriorityConfig(
         24 * 60 * 60 * 1000L,
         24 * 60 * 60 * 1000L,
         idleFlags
      )

      // The map holds three keys, so any Priority constant beyond these three makes get() throw.
      if (map.keys.size < Priority.values().size) {
         throw IllegalStateException("Not all priorities have been configured")
      }
      HashMap<Any, Any>()

      return SchedulerSettings(
         counter,
         map
      )
   }

   override fun peek(): Long {
      throw NoSuchElementException()
   }

   override fun peekLong(): Long {
      throw NoSuchElementException()
   }

   /**
    * Runs LoadValueTask on the background dispatcher and returns the wrapped value, or null when
    * the task yields null.
    */
   suspend fun loadValue(context: Context): Any? {
      val holder = CoroutineHelpers.withContext(BackgroundDispatcher.instance, LoadValueTask(context, null)) as LoadedValue?
      return holder?.value
   }

   suspend fun buildAutostartMessage(
      activity: Context,
      host: MessageHost,
      entryIndex: Int,
      summaryResId: Int,
      parser: SuspendingParser
   ) {
      // Thirteen manufacturer names have their own help page; a device whose lowercased
      // Build.MANUFACTURER is not among them gets the "general" page instead.
      val manufacturers = arrayOf("huawei", "samsung", "oneplus", "xiaomi", "meizu", "asus",
         "wiko", "lenovo", "oppo", "nokia", "sony", "google", "htc")
      val curManufacturer = Build.MANUFACTURER.lowercase()
      val curUrl = "https://dontkillmyapp.com/"

      val dontkillmyappUrl = curUrl + when (manufacturers.contains(curManufacturer)) {
         true -> curManufacturer
         else -> "general"
      }

      // The returned kind decides between a single closing sentence (SUGGEST_NONE) and a longer
      // text with an inline help link.
      val enabled = CoroutineHelpers.withContext(BackgroundDispatcher.instance, AutostartKindTask(activity, null)) as ShapeKind

      val builder = SpannableStringBuilder()
      builder.append(activity.getString(summaryResId))
      builder.append(' ')
      if (enabled != ShapeKind.SUGGEST_NONE) {
         builder.append(activity.getString(NPFog.d(2141457965)))
         builder.append(' ')
         val question = "?"
         val spacer = "\u202f"
         // Offsets are taken before appending; if the builder already holds 40 chars, "?" sits at
         // 40, the narrow no-break space at 41, and the action text starts at 42.
         val start = builder.length
         val action = activity.getText(R.string.button_learn_more)
         builder.append(question).append(spacer).append(action)
         // The click span covers only the action text, skipping "?" and the spacer, so tapping the
         // icon does not open the page.
         builder.setSpan(
            ClickSpan(ContextAction(activity, 7, dontkillmyappUrl)),
            start + question.length + spacer.length,
            start + question.length + spacer.length + action.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
         )
         // The drawable span covers the single "?" character, so the icon is drawn in its place.
         builder.setSpan(
            DrawableSpan(
               activity.getDrawable(NPFog.d(2143161442)),
               1.2f,
               true
            ),
            start,
            start + question.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
         )
      } else {
         builder.append(activity.getString(NPFog.d(2141457967)))
      }

      // Delivery to the host happens through HostActions with everything the follow-up step needs:
      // index, text, kind, page address and parser.
      HostActions.runOn(
         host,
         MessageReadyAction(entryIndex, builder, enabled, activity, host, dontkillmyappUrl, parser)
      )
   }

   /**
    * Accepts LiteMessage and any subclass; getMessageInfo applies the same test.
    */
   override fun isSupportedMessage(clazz: Class<*>): Boolean {
      return LiteMessage::class.java.isAssignableFrom(clazz)
   }

   /**
    * Looks up the name first; on a miss it tries the same name with the 4-character prefix
    * swapped, e.g. "TLS_X" tries "SSL_X". The result, found or newly created, is stored under the
    * requested name, so later calls hit the cache. The lock is this helper instance.
    */
   @Synchronized
   fun getCipherSuite(javaName: String): CipherSuite {
      val cipherSuites = CipherSuite.instances
      var result = cipherSuites[javaName] as CipherSuite?
      if (result == null) {
         // Fall back to the same name with the other protocol prefix.
         val mirrorName =
            when {
               javaName.startsWith("TLS_") -> "SSL_" + javaName.substring(4)
               javaName.startsWith("SSL_") -> "TLS_" + javaName.substring(4)
               else -> javaName
            }
         result = cipherSuites[mirrorName] as CipherSuite?
         if (result == null) {
            result = CipherSuite(javaName)
         }
         cipherSuites[javaName] = result
      }
      return result
   }

   /**
    * Calls the supplier and discards its result before reading the flag; a non-Boolean flag value
    * throws ClassCastException.
    */
   override fun isAutostartEnabled(): Any {
      FlagsHolder.supplier.get()
      return FlagValues.flag.read() as Boolean
   }

   override fun newSortedSet(): Any = TreeSet<Any>()

   /**
    * Resolves the Executor registered under ExecutorQualifier and wraps it as a coroutine
    * dispatcher.
    */
   override fun create(container: DependencyContainer): Any {
      return CoroutineHelpers.asDispatcher(
         container.resolve(QualifiedKey(ExecutorQualifier::class.java, Executor::class.java)) as Executor
      )
   }

   /**
    * For kind 5 a single number times scale is returned, not a PointF; every other kind dispatches
    * on the peeked token.
    */
   override fun readPoint(input: JsonTokenReader, scale: Float): Any {
      val pt = when (kind) {
         5 -> JsonValueReader.readNumber(input) * scale
         else -> {
            val token = input.peekToken()
            when (token) {
               1 -> JsonValueReader.readPair(input, scale)
               3 -> JsonValueReader.readPair(input, scale)
               // Only the first two numbers are used, each multiplied by scale; any further values
               // in the same container are skipped.
               7 -> {
                  val x = input.nextDouble().toFloat() * scale
                  val y = input.nextDouble().toFloat() * scale
                  while (input.hasNext()) {
                     input.skipValue()
                  }
                  PointF(x, y)
               }
               else -> throw IllegalArgumentException("Cannot convert json to point. Next token is " + TokenNames.describe(token))
            }
         }
      }
      return pt
   }

   /**
    * When options is omitted, LaunchOptions.create runs anew on each call.
    */
   fun startActivitySafely(context: Context, intent: Intent, options: Bundle? = LaunchOptions.create(context, null)) {
      try {
         // Wraps the intent in a chooser with no title; NEW_TASK lets a non-Activity context start
         // it.
         val chooser = Intent.createChooser(intent, null as CharSequence?).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
         }
         context.startActivity(chooser, options)
      } catch (e: ActivityNotFoundException) {
         // Only ActivityNotFoundException is caught and shown as a toast; any other exception
         // propagates.
         context.toast(
            R.string.error_unknown,
            context,
            0
         )
      }
   }

   /**
    * Every call returns a fresh SimpleMarker(false).
    */
   override fun newMarker(): Marker {
      return SimpleMarker(false)
   }

   /**
    * Token 7 maps to 6; every other token, including unknown ones, maps to 3.
    */
   fun mapTokenType(token: Int): Int {
      return when (token) {
         7 -> 6
         else -> 3
      }
   }

   override fun onReset() {
   }

   override fun getMessageInfo(messageClass: Class<*>): MessageSchemaInfo {
      if (LiteMessage::class.java.isAssignableFrom(messageClass)) {
         try {
            // Asks the default instance for its schema through dynamicMethod(3); any failure,
            // including a wrong result type, is rethrown naming the class.
            return LiteMessage.defaultInstanceOf(messageClass.asSubclass(LiteMessage::class.java)).dynamicMethod(
               3
            ) as MessageSchemaInfo
         } catch (e: Exception) {
            throw RuntimeException("Unable to get message info for " + messageClass.name, e)
         }
      }

      throw IllegalArgumentException("Unsupported message type: " + messageClass.name)
   }

   /**
    * Each lookup is guarded separately, so a failure (including a failed cast) yields "" for that
    * field only. ResultHolder receives the id first and the token second.
    */
   suspend fun loadDescription(manager: WidgetMarker): ResultHolder {
      val cur: String? = try {
         ((manager as DefaultWidgetMarker).getCur(false).await() as TokenResult).token
      } catch (e: Exception) {
         ""
      }

      val new: String? = try {
         (manager as DefaultWidgetMarker).getCurrentId().await() as String?
      } catch (e: Exception) {
         ""
      }

      return ResultHolder(new, cur)
   }

   /**
    * The third argument is a length, added to startIndex. For example, (a, 2, 3) copies a[2..4].
    */
   override fun copyOfRange(array: ByteArray, startIndex: Int, length: Int): ByteArray = Arrays.copyOfRange(array, startIndex, startIndex + length)

   companion object {
      // Ten shared instances with kinds 1 to 10; only KIND_5 behaves differently, in readPoint.
      @JvmField val KIND_1 = AutostartHelper(1)
      @JvmField val KIND_2 = AutostartHelper(2)
      @JvmField val KIND_3 = AutostartHelper(3)
      @JvmField val KIND_4 = AutostartHelper(4)
      @JvmField val KIND_5 = AutostartHelper(5)
      @JvmField val KIND_6 = AutostartHelper(6)
      @JvmField val KIND_7 = AutostartHelper(7)
      @JvmField val KIND_8 = AutostartHelper(8)
      @JvmField val KIND_9 = AutostartHelper(9)
      @JvmField val KIND_10 = AutostartHelper(10)

      // Binary search over the newline-separated rules in txt for the labels of vals starting at startPos.
      @JvmStatic
      fun findMatchingRule(txt: ByteArray, vals: Array<ByteArray>, startPos: Int): String? {
         // low and high are byte offsets, not line numbers; each probe snaps mid back to the start
         // of its line.
         var low = 0
         var high = txt.size

         while (low < high) {
            var mid = (low + high) / 2
            // Move back to the newline ending the previous line.
            while (mid > -1 && txt[mid] != '\n'.code.toByte()) {
               mid--
            }
            // If no newline precedes mid, the loop stops at -1 and the line starts at offset 0.
            val start = mid + 1 // start of line
            // Scans from the second byte for the terminating newline, so txt must end with '\n' or
            // the scan runs past the array.
            var length = 1
            while (txt[start + length] != '\n'.code.toByte()) {
               length++
            }
            val end = start + length // stop of line
            val lineLength = end - start

            // Walks vals from startPos joined by dots; for ["a","bc"] the key compared is "a.bc".
            var c = startPos
            var s = 0
            var k = 0
            var expectDot = false
            var d: Int
            while (true) {
               val a = if (expectDot) {
                  expectDot = false
                  '.'.code
               } else {
                  vals[c][s].toInt() and 0xff
               }
               // Both sides compare as unsigned bytes, so bytes of 0x80 and above sort after
               // ASCII.
               val b = txt[start + k].toInt() and 0xff
               d = a - b
               if (d != 0) {
                  break
               }
               ++k
               ++s
               if (k == lineLength) {
                  break
               }
               if (vals[c].size != s) {
                  continue
               }
               if (c == vals.size - 1) {
                  break
               }
               ++c
               expectDot = true
               // s becomes -1 so that the increment after the inserted dot leaves s at 0 for the
               // next label.
               s = -1
            }
            // A positive difference means the key sorts after this line, so the search continues
            // from the next line's start.
            if (d >= 0) {
               if (d > 0) {
                  low = end + 1
                  continue
               }
               // With all compared bytes equal, the lengths decide the outcome. For line "a.bc"
               // and key ["a","bc"], both remainders are 0, so the line matches. A key that is a
               // prefix of the line sorts before it, and a line that is a prefix of the key sorts
               // before the key.
               val lineBytesLeft = lineLength - k
               var labelBytesLeft = vals[c].size - s
               for (n in c + 1 until vals.size) {
                  labelBytesLeft += vals[n].size
               }
               if (labelBytesLeft >= lineBytesLeft) {
                  if (labelBytesLeft <= lineBytesLeft) {
                     return String(txt, start, lineLength, StandardCharsets.UTF_8)
                  }
                  low = end + 1
                  continue
               }
            }
            // Reached when the key sorts before this line, whether by a negative difference or by
            // being shorter; the upper bound drops to mid.
            high = mid
         }
         return null
      }

      @JvmStatic
      fun registerCipherSuite(helper: AutostartHelper, javaName: String): CipherSuite {
         // Always creates a new suite, replacing any entry already cached under that name.
         val suite = CipherSuite(javaName)
         CipherSuite.instances[javaName] = suite
         return suite
      }

      @JvmStatic
      fun getAutostartIntent(): Intent? {
         val intent = Intent()
         // setComponent returns the same Intent, so each matching branch yields it. Five
         // manufacturer names get an explicit settings component, and every other manufacturer
         // gets null. Nothing checks that the component exists on the device.
         return when (Build.MANUFACTURER.lowercase()) {
            "xiaomi" ->
               intent.setComponent(ComponentName("com.miui.securitycenter",
                  "com.miui.permcenter.autostart.AutoStartManagementActivity"))
            "letv" ->
               intent.setComponent(ComponentName("com.letv.android.letvsafe",
                  "com.letv.android.letvsafe.AutobootManageActivity"))
            "oppo" ->
               intent.setComponent(ComponentName("com.coloros.safecenter",
                  "com.coloros.safecenter.permission.startup.StartupAppListActivity"))
            "vivo" ->
               intent.setComponent(ComponentName("com.vivo.permissionmanager",
                  "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"))
            "honor" ->
               intent.setComponent(ComponentName("com.huawei.systemmanager",
                  "com.huawei.systemmanager.optimize.process.ProtectActivity"))
            else -> return null
         }
      }
   }
}

/*
 * Keeps the launcher's color palette and light or dark choices in step with the wallpaper and with
 * user preferences. Wallpaper changes arrive through the colors observer, the broadcast receiver
 * or refresh(), and all of them lead to updateFromWallpaper. That method saves the new wallpaper
 * palette, then generateThemePalette derives accent colors and a style index, which
 * wrapWithPaletteTheme later maps to a theme resource. Night mode and dark text are recomputed
 * from the saved wallpaper flags and pushed to AppCompat and to listeners. State lives in
 * SharedPreferences as JSON, plus paletteState, darkText and the listener list.
 */
package dralalio.launcher.theming

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils

import app.core.AnalyticsTracker
import app.core.BackupSettings
import app.core.BaseLauncherActivity
import app.core.BitmapPipeWriter
import app.core.ColorResolver
import app.core.ControllerHost
import app.core.CoroutineBuilders
import app.core.CoroutineScope2
import app.core.DrawableStreamTask
import app.core.IconLookupTable
import app.core.ActivityLauncherImpl
import app.core.ListenerList
import app.core.MutableState
import app.core.PreferenceReader
import app.core.SettingsHolder
import app.core.ThemeSettings
import app.core.ThemeProvider
import app.core.ThemeSettingsHost
import app.core.ThemedColor
import app.core.WallpaperColorResolver
import app.core.WallpaperEvents
import app.core.WallpaperObserver
import app.core.PaletteUpdate
import app.core.SdkChecks
import app.core.WallpaperPaletteContinuation
import app.core.WallpaperPaletteSource
import app.core.WallpaperReceiver
import app.core.toLchColor

import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.SwitchCaseException

import java.io.PipedInputStream
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance serves as wallpaper receiver, theme provider, palette, settings host and preference
 * listener, so init registers this same object in several places.
 */
internal class ThemeManager(
    val scope: CoroutineScope2,
    val context: Context,
    val preferences: SharedPreferences,
    val updateChannel: ActivityLauncherImpl,
    val settings: SettingsHolder,
    val json: BackupSettings,
    val analytics: AnalyticsTracker,
    themeSettings: ThemeSettings,
    themeController: ControllerHost
    ):
    WallpaperReceiver,
    ThemeProvider,
    app.core.Palette,
    ThemeSettingsHost,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Starts from the palette JSON saved by generateThemePalette; with nothing stored yet, it
     * falls back to indigo accent and neutral colors, a third color of 0 and style 0.
     */
    val paletteState = MutableState(json.let {
        val paletteJson = preferences.getString("dralalio.launcher.key.THEME_COLOR_PALETTE", null)
        if (paletteJson != null) {
            return@let it.decodeFromString(paletteJson, ColorPalette.serializer())
        } else {
            return@let ColorPalette(
                ColorResolver.resolve(context, R.color.accent1_0500_indigo),
                ColorResolver.resolve(context, R.color.neutral1_0000_indigo),
                0,
                0
            )
        }
    })
    val palette: ColorPalette get() = paletteState.value!!
    val colorScheme: ColorPalette? get() = paletteState.value
    /**
     * Decoded fresh on each read, so it returns the last palette saved by updateFromWallpaper;
     * with none stored, flags are 0 and neither the dark-theme bit (2) nor the dark-text bit (1)
     * is set.
     */
    val wallpaperPalette: WallpaperColorPalette get() = preferences.getString("dralalio.launcher.key.WALLPAPER_COLOR_PALETTE", null)?.let {
        json.decodeFromString(it, WallpaperColorPalette.serializer())
    } ?: WallpaperColorPalette(0, null, null, 0)
    /**
     * Read on each access; updateNightMode treats 1 as light, 2 as dark, and 0 and 3 as following
     * the wallpaper.
     */
    val darkBackgroundMode get() = preferences.getInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 0)
    var useBlackAsDarkTheme = preferences.getBoolean("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", false)
    val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
    /**
     * Kept current by onSharedPreferenceChanged.
     */
    var shiftWallpaper = preferences.getBoolean("dralalio.launcher.key.SHIFT_WALLPAPER", false)
    val themeResolver = lazyOf(this)

    /**
     * Set only by applyDarkTextMode; it steers the third accent color and the base theme style.
     */
    var darkText: Boolean = false
    val listeners = ListenerList<ThemeChangeListener>()
    val isHomeInDarkMode = AtomicBoolean(preferences.getBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", false))

    /**
     * Night mode and dark text are derived from the stored palette before any listener is
     * registered; the final refresh runs asynchronously on scope and is not forced.
     */
    init {
        updateNightMode()
        applyDarkTextMode(preferences.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0))
        preferences.registerOnSharedPreferenceChangeListener(this)
        themeSettings.registerObserver(this)
        themeController.registerPaletteListener(this)
        // Where this listener exists, wallpaper changes come through WallpaperObserver; otherwise
        // onReceive handles them.
        if (SdkChecks.hasWallpaperColorsListener) {
            WallpaperEvents.observe(wallpaperManager, WallpaperObserver(this))
        }
        refreshWallpaperPalette(false, PreferenceReader.read(preferences))
    }

    override suspend fun refresh() {
        updateFromWallpaper(true, false, null)
    }

    /**
     * Fetches wallpaper colors on the IO dispatcher and returns early if nothing comes back, or if
     * the palette is unchanged and neither colorsChanged nor force is set.
     */
    suspend fun updateFromWallpaper(force: Boolean, animate: Boolean, colors: WallpaperColors?) {
        val source = WallpaperPaletteSource(wallpaperManager, force, colors, preferences, context)
        val result: PaletteUpdate? = withContext(Dispatchers.IO) {
            WallpaperPaletteContinuation(source, null).invoke(this, null) as PaletteUpdate?
        }
        if (result == null) return
        if (result.wallpaperChanged) {
            analytics.logEvent("wallpaper_changed")
        }

        // Save the palette.
        val oldWallpaperPalette = wallpaperPalette
        // This local shadows the property, so from here on wallpaperPalette means the new value.
        val wallpaperPalette = result.palette
        if (wallpaperPalette == oldWallpaperPalette &&
            !result.colorsChanged && !force) {
            return
        }
        // apply() updates the in-memory preferences at once, so generateThemePalette,
        // updateNightMode and applyDarkTextMode below all read this new palette.
        preferences.edit()
            .putString("dralalio.launcher.key.WALLPAPER_COLOR_PALETTE",
                json.encodeToString(WallpaperColorPalette.serializer(), wallpaperPalette))
            .apply()

        // Handle auto night mode (flag bit 2: dark theme, flag bit 1: dark text).
        val updateNightMode = when (darkBackgroundMode) {
            // Example: old flags 1 and new flags 3 give 0 versus 2, so night mode is recomputed,
            // provided SdkChecks.useWallpaperDark is false.
            0 -> {
                !SdkChecks.useWallpaperDark &&
                    (oldWallpaperPalette.flags and 2 !=
                    wallpaperPalette.flags and 2)
            }
            3 -> oldWallpaperPalette.flags and 2 != wallpaperPalette.flags and 2

            else -> false
        }
        // Handle auto dark text pref.
        val updateDarkTextMode = when (preferences.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0)) {
            // Only the automatic dark-text mode (0) reacts to a flip of the wallpaper's dark-text
            // bit.
            0 -> oldWallpaperPalette.flags and 1 !=
                    wallpaperPalette.flags and 1
            else -> false
        }

        // Update the theme style.
        val updateTheme = !SdkChecks.hasSystemAccent && !animate
        val notifyUpdates = (updateTheme || updateDarkTextMode) && !animate
        // When true, generateThemePalette skips its own recreate on a style change; with
        // updateTheme set, the restart at the end takes that role instead.
        generateThemePalette(animate || updateTheme)

        if (updateNightMode) {
            this.updateNightMode()
        }
        if (updateDarkTextMode) {
            applyDarkTextMode(preferences.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0))
        }
        if (notifyUpdates) {
            updateChannel.init(scope)
        }
        if (!updateTheme) {
            return
        }

        // Waits for the current activity; a HomeActivity is left as it is, while any other
        // activity is restarted to pick up the new theme.
        val activity = updateChannel.awaitActivity().get()
        if (activity != null && activity !is HomeActivity) {
            activity.restartWithAnimation()
        }
    }

    /**
     * Example: mode 0, useWallpaperDark false and flags 2 give MODE_NIGHT_YES; mode 3 uses the
     * dark bit whatever useWallpaperDark says; an unknown mode throws.
     */
    fun updateNightMode() {
        val mode = darkBackgroundMode
        AppCompatDelegate.setDefaultNightMode(when (mode) {
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            0,
            3 -> if ((!SdkChecks.useWallpaperDark || mode == 3) &&
                wallpaperPalette.flags and 2 == 2) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else if (SdkChecks.followSystemNightMode) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
            else -> throw SwitchCaseException(mode)
        })
    }

    /**
     * Takes the color override, or the wallpaper-derived color when the override is 0, then builds
     * three accent colors and a style index, stores them, publishes them and notifies listeners.
     */
    fun generateThemePalette(updateStyle: Boolean) {
        var override = preferences.getInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0)
        if (override == 0) override = WallpaperColorResolver.resolve(context, wallpaperPalette)
        val accent1 = override.toLchColor().withChroma(0.17).clamp(0.2..1.0).toArgb()
        val accent2 = ThemedColor(accent1).getColor()
        // With dark text, the unclamped color gets chroma 0.22; otherwise it is clamped to
        // 0.0..0.25 and given chroma 0.1.
        val accent3 = if (darkText) override.toLchColor().withChroma(0.22) else override.toLchColor()
            .clamp(0.0..0.25).withChroma(0.1)
        val accent3Res = accent3.toArgb()
        val lchAccent1 = accent1.toLchColor()
        val neutral = lchAccent1.isNeutral
        // With a system accent, 0 is chosen when the system accent is neutral or its hue lies
        // within 0.063 of a half turn of accent1's hue; null falls through to the hue table.
        // Example: hues 350 and 5 give a delta of 345, min(15, 345) is 15, and 15/180 ≈ 0.083, so
        // the result is null.
        val systemAccent1 = if (SdkChecks.hasSystemAccent) {
            val systemAccent = ColorResolver.resolve(context, android.R.color.system_accent1_500).toLchColor()
            val hueDelta = systemAccent.hue - lchAccent1.hue
            when {
                systemAccent.isNeutral -> 0
                neutral -> 9
                min(360.0 - abs(hueDelta), abs(hueDelta)) / 180.0 < 0.063 -> 0 // 11.34 deg
                else -> null
            }
        } else {
            null
        }
        val style = when {
            systemAccent1 != null -> systemAccent1
            neutral -> 9
            else -> {
                // Uses the HSL hue of accent1 in degrees, and both ends of the circle map to red;
                // for example, hue 200 is at least 186.5 and below 215, so it gives 5.
                val hsl = FloatArray(3)
                ColorUtils.colorToHSL(accent1, hsl)
                val hue = hsl[0].toDouble()
                when {
                    hue < 20.0 -> 2 // red
                    hue < 44.5 -> 1 // orange
                    hue < 71.0 -> 8 // yellow
                    hue < 131.0 -> 7 // light green
                    hue < 186.5 -> 6 // teal
                    hue < 215.0 -> 5 // light blue
                    hue < 261.0 -> 4 // indigo
                    hue < 330.0 -> 3 // purple
                    else -> 2 // red
                }
            }
        }
        val colors = ColorPalette(accent1, accent2, accent3Res, style)

        preferences.edit()
            .putString("dralalio.launcher.key.THEME_COLOR_PALETTE",
                json.encodeToString(ColorPalette.serializer(), colors))
            .apply()
        // Update the activity if the style changed and the caller does not update the theme.
        if (!updateStyle && style != palette.style) {
            updateChannel.init(scope)
            updateChannel.recreate { it.recreate() }
        }
        if (paletteState.value != colors) {
            paletteState.value = colors
        }

        val list = listeners.items
        if (list.isNotEmpty()) {
            // Listeners are called from last to first.
            for (i in list.size - 1 downTo 0) {
                list[i].onColorPaletteChanged()
            }
        }
    }

    /**
     * Mode 0 follows the wallpaper's dark-text bit (flags 1 or 3 give true), 1 forces light text,
     * 2 forces dark text, and any other value throws; listeners are told even when darkText keeps
     * its value.
     */
    fun applyDarkTextMode(mode: Int) {
        darkText = when (mode) {
            0 -> wallpaperPalette.flags and 1 == 1
            1 -> false
            2 -> true
            else -> throw SwitchCaseException(mode)
        }
        val list = listeners.items
        if (list.isNotEmpty()) {
            for (i in list.size - 1 downTo 0) {
                list[i].onDarkTextModeChanged()
            }
        }
    }

    /**
     * Launches updateFromWallpaper on scope and returns at once, so callers never see when or
     * whether the update finished.
     */
    fun refreshWallpaperPalette(force: Boolean, animate: Boolean = false, colors: WallpaperColors? = null) {
        scope.launch {
            updateFromWallpaper(force, animate, colors)
        }
    }

    /**
     * Only wallpaper and artwork change actions are handled; check throws IllegalStateException if
     * this path runs where the colors observer is in use, and the refresh it starts is forced.
     */
    override fun onReceive(intent: Intent, action: String) {
        if (action != "android.intent.action.WALLPAPER_CHANGED" &&
            action != "com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED") {
            return
        }
        check(!SdkChecks.hasWallpaperColorsListener)
        refreshWallpaperPalette(true)
    }

    /**
     * Copies the current resource configuration and changes only the night bits. Example: uiMode
     * 0x21 with dark false keeps the type bits 0x01 and sets UI_MODE_NIGHT_NO (0x10), which gives
     * 0x11.
     */
    fun createThemedContext(dark: Boolean): IconLookupTable {
        val themedContext = wrapWithPaletteTheme(context)
        val configuration = Configuration()
        val nightMode = if (dark) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        configuration.setTo(context.resources.configuration)
        configuration.uiMode = nightMode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        themedContext.applyOverrideConfiguration(configuration)
        return IconLookupTable(themedContext, baseThemeStyle)
    }

    /**
     * Any other key is ignored here; an override change regenerates the palette with updateStyle
     * false, so a changed style recreates activities.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "dralalio.launcher.key.SHIFT_WALLPAPER" -> shiftWallpaper = sharedPreferences.getBoolean("dralalio.launcher.key.SHIFT_WALLPAPER", false)
            "dralalio.launcher.key.THEME_COLOR_OVERRIDE" -> generateThemePalette(false)
        }
    }

    /**
     * The writer job fills the pipe while DrawableStreamTask reads the other end on the IO
     * dispatcher; this function returns once the reader finishes, whether or not the writer job is
     * still running.
     */
    suspend fun writeDrawable(drawable: Drawable, maxSize: Int?) {
        val pipeIn = PipedInputStream()
        // The pipe is filled on a separate job while it is read below.
        CoroutineScope(CoroutineBuilders.jobOf(coroutineContext) + Dispatchers.IO).launch {
            BitmapPipeWriter(drawable, pipeIn, null).invokeSuspend(Unit)
        }
        withContext(Dispatchers.IO) {
            DrawableStreamTask(this@ThemeManager, pipeIn, maxSize)
                .run()
        }
    }

    /**
     * Maps the style index from generateThemePalette to a theme overlay; style 0 picks MaterialYou
     * only where a system accent exists, and an unknown index throws.
     */
    fun wrapWithPaletteTheme(context: Context): ContextThemeWrapper {
        // Resolves the palette through themeResolver.value, so the style comes from that value's
        // palette rather than necessarily this instance's.
        val target = themeResolver.value
        val themeStyle = when (target.palette.style) {
            0 -> if (SdkChecks.hasSystemAccent) {
                R.style.MaterialYou
            } else {
                R.style.MaterialYouIndigoTint
            }
            9 -> R.style.MaterialYouGrayscale
            4 -> R.style.MaterialYouIndigoTint
            1 -> R.style.MaterialYouOrangeTint
            2 -> R.style.MaterialYouRedTint
            3 -> R.style.MaterialYouPurpleTint
            5 -> R.style.MaterialYouLightBlueTint
            6 -> R.style.MaterialYouTealTint
            7 -> R.style.MaterialYouLightGreenTint
            8 -> R.style.MaterialYouYellowTint
            else -> throw SwitchCaseException(target.palette.style)
        }
        return ContextThemeWrapper(context, themeStyle)
    }

    /**
     * Recomputed on each read, so it reflects the current useBlackAsDarkTheme and darkText values.
     */
    val baseThemeStyle get() = themeResolver.value.resolveBaseThemeStyle()

    companion object {
        // useBlackAsDarkTheme takes precedence, and darkText then picks the DarkText variant of
        // either the black or the plain theme.
        private fun ThemeManager.resolveBaseThemeStyle(): Int {
            return when {
                useBlackAsDarkTheme -> when {
                    darkText -> R.style.BaseHomeTheme_Extras_Colors_DarkText_Black
                    else -> R.style.BaseHomeTheme_Extras_Colors_Black
                }
                darkText -> R.style.BaseHomeTheme_Extras_Colors_DarkText
                else -> R.style.BaseHomeTheme_Extras_Colors
            }
        }
    }
}

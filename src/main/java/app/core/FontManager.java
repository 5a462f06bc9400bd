/*
 * Keeps the launcher's current set of scaled typefaces in step with stored preferences and
 * publishes each new set through a shared flow that replays the latest value. The stored font type
 * (0 to 3) picks one of four builders in reloadFonts: platform sans-serif faces, a user-supplied
 * font file, the bundled fonts, or a bundled fallback. Each builder asks loadClockFont for a
 * style-specific clock face first. Types 1 and 3 need Pro, read through the featureFlags state,
 * and read as 2 while it is locked. Saving a custom font stores its name and type, measures its
 * letters against a bundled reference face to store scale factors, then restarts. evictOldFonts
 * keeps the fonts directory within a file-count and byte budget by deleting the least recently
 * modified files.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import dralalio.launcher.R;
import dralalio.launcher.text.ClockStyle;
import dralalio.launcher.util.SwitchCaseException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlinx.serialization.SerializationException;

import np.NPFog;

/**
 * Acts as its own listener: onResult reacts to access-state results and onSharedPreferenceChanged
 * reacts to preference edits, and each may reload fonts or restart.
 */
public final class FontManager implements AppUsageInfo, ResultListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final EmptyMarker2 Companion = new EmptyMarker2();
    /**
     * Custom fonts must sit directly in this directory or in noBackupDir; evictOldFonts counts and
     * prunes only this directory's direct files.
     */
    public final File fontsDir;
    /**
     * Nested inside fontsDir, so fontsDir.listFiles also returns it, but the isFile filter in
     * evictOldFonts leaves it and its contents out of the budget.
     */
    public final File noBackupDir;
    public final kotlinx.coroutines.flow.MutableSharedFlow fontStore;
    /**
     * Read-only view of fontStore for collectors; only this class emits into fontStore.
     */
    public final kotlinx.coroutines.flow.SharedFlow fontStoreHolder;
    public final Context context;
    public final SharedPreferences preferences;
    public final ActivityLauncher fontReloader;
    public final Context2 context2;
    public final BadgeStore featureFlags;
    public final Marker7 eventBus;
    public final Marker2 typefaceLoader;
    /**
     * Last set built by reloadFonts, assigned just before each emit so it matches the newest value
     * in fontStore.
     */
    public FontSet fontSet;
    /** Where font reloads run, for the manager's whole life. */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    public FontManager(
            Context2 vro,
            Context context,
            SharedPreferences preferences,
            ActivityLauncher fontReloader,
            BadgeStore featureFlags,
            Marker7 tc,
            Marker2 w1452t
    ) {
        this.context2 = vro;
        this.context = context;
        this.preferences = preferences;
        this.fontReloader = fontReloader;
        this.featureFlags = featureFlags;
        this.eventBus = tc;
        this.typefaceLoader = w1452t;
        // Both directories are fixed here, before reloadFonts runs, because its custom-font branch
        // looks up files in them.
        this.fontsDir = new File(this.context.getFilesDir(), "fonts");
        this.noBackupDir = new File(this.fontsDir, "no-backup");
        // Replays the latest font set, so a new collector starts with the fonts in use.
        this.fontStore = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
        this.fontStoreHolder = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.fontStore);
        // Must come after fontStore is created, since every branch of reloadFonts emits into it.
        this.reloadFonts();
        AnalyticsEvents.register(featureFlags, this);
        // Registered after the first load, so the setFontType(3) write that reloadFonts can make
        // during construction does not reach onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Returns null when the file is missing, when createFromFile throws a RuntimeException
     * (logged), or when the result equals Typeface.DEFAULT. Callers therefore never mistake the
     * platform face for the custom one.
     */
    public static Typeface loadTypeface(File file) {
        if (file.exists()) {
            try {
                Typeface typeface = Typeface.createFromFile(file);
                if (typeface != Typeface.DEFAULT) {
                    return typeface;
                }
            } catch (RuntimeException e) {
                CoroutineLauncher3.logError(e);
            }
        }
        return null;
    }

    /**
     * Null or blank input gives an empty string. Otherwise everything from the last dot is cut
     * before normalizing, so "MyFont.ttf" is normalized from "MyFont", and a name with no dot is
     * normalized whole.
     */
    public static String fontDisplayName(String str) {
        if (str == null || InitialLetterUtil.isBlank(str)) {
            return "";
        }
        // Drop the file extension
        int dotIndex = InitialLetterUtil.lastIndexOf(str, 6, ".");
        return TextNormalizer.normalize(dotIndex != -1 ? str.substring(0, dotIndex) : str, true).toString();
    }

    /**
     * True only when debugEnabled is set and testMode is not. Callers use it to pick a synchronous
     * commit over apply, and restart uses it to exit the process instead of reloading.
     */
    public static boolean isTestMode() {
        return FeatureFlags.debugEnabled && !FeatureFlags.testMode;
    }

    /**
     * The file must sit directly in fontsDir or noBackupDir, and Pro must be unlocked.
     * Otherwise it throws before any preference changes.
     */
    public final void saveCustomFont(File file, Typeface typeface) {
        if (!ObjectUtils.equals(file.getParentFile(), this.fontsDir) &&
                !ObjectUtils.equals(file.getParentFile(), this.noBackupDir)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!((LayoutRepository) this.featureFlags).getState().enabled) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        boolean debug = isTestMode();
        String name = file.getName();
        try {
            // Refreshes the timestamp because evictOldFonts deletes the least recently modified
            // file first, so the font just chosen counts as the newest.
            file.setLastModified(System.currentTimeMillis());
        } catch (SecurityException e) {
            CoroutineLauncher3.logError(e);
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", name);
        // commit blocks until the write is stored, whereas apply writes in the background.
        if (debug) {
            editor.commit();
        } else {
            editor.apply();
        }
        // The Pro check above has already passed, so setFontType(1) cannot throw here.
        this.setFontType(1);
        // Stores per-font scale factors before restart, so the reload in restart reads them. The
        // returned flag is not needed here.
        this.updateFontScale(typeface);
        AnalyticsEvents.logEvent(this.eventBus, "font_changed");
        this.restart();
    }

    @Override
    public void onResult(AccessState accessState) {
        // Runs only when Pro is reported. It restarts only when the visible fonts depend on Pro:
        // fallback type 3, custom type 1 outside test mode, or a clock style other than the
        // default.
        if (accessState.hasPro) {
            boolean changed = false;
            if (this.preferences.getInt("dralalio.launcher.key.CLOCK_STYLE", ClockDefaults.DEFAULT_CLOCK_STYLE)
                    != ClockDefaults.DEFAULT_CLOCK_STYLE) {
                changed = true;
            }
            if (this.getFontType() == 3 || (this.getFontType() == 1 && !isTestMode()) || changed) {
                this.restart();
            }
        }
    }

    /**
     * Returns null while Pro is locked, the stored style matches no ClockStyle, or the style has
     * no font resource. Callers then fall back to their own clock face.
     */
    public final ScaledTypeface loadClockFont() {
        if (!((LayoutRepository) this.featureFlags).getState().enabled) {
            return null;
        }
        // getInt returns an int. It is boxed so ObjectUtils.equals can compare it with each
        // style's serialized form.
        Integer serializedForm = this.preferences.getInt("dralalio.launcher.key.CLOCK_STYLE", ClockDefaults.DEFAULT_CLOCK_STYLE);
        ClockStyle serialized = null;
        try {
            // Linear scan. The first style with an equal serialized form wins.
            for (ClockStyle style : ClockStyle.values()) {
                if (ObjectUtils.equals(style.getSerialized(), serializedForm)) {
                    serialized = style;
                    break;
                }
            }
            // An unmatched value is thrown and caught at once, so it shares the logging-and-null
            // path with the other serialization failures.
            if (serialized == null) {
                throw new SerializationException("Invalid serialized form: " + serializedForm);
            }
        } catch (SerializationException e) {
            CoroutineLauncher3.logError(e);
            return null;
        }
        Integer resId = serialized.getFontResId();
        if (resId == null) {
            return null;
        }
        float scale = serialized.getScalingFactor();
        Typeface base = androidx.core.content.res.ResourcesCompat.getFont(this.context, resId);
        return new ScaledTypeface(base, scale);
    }

    public final void restart() {
        if (isTestMode()) {
            System.exit(0);
            // Only reached if System.exit returns instead of halting.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        } else {
            // Fonts are rebuilt before fontReloader.init, so fontSet and fontStore already hold
            // the new set when init runs.
            this.reloadFonts();
            ((ActivityLauncherImpl) this.fontReloader).init(this.context2);
        }
    }

    /**
     * Returns true when it writes new factors, false when the computed pair equals the stored one.
     * The stored scales default to 1.0.
     */
    public final boolean updateFontScale(Typeface customTf) {
        CustomFontScale current = new CustomFontScale(
                this.preferences.getFloat("dralalio.launcher.key.FONT_SCALE", 1.0F),
                this.preferences.getFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 1.0F)
        );
        // The bundled reference face that the custom font's letter heights are matched against.
        Typeface reference = androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.josefin_sans_regular);
        Paint refPaint = new Paint();
        refPaint.setTypeface(reference);
        // Both paints use the same 100px size, so their heights can be compared directly.
        refPaint.setTextSize(100.0F);
        Paint targetPaint = new Paint();
        targetPaint.setTypeface(customTf);
        targetPaint.setTextSize(100.0F);
        // Builds "A" to "Z" then "a" to "z": 52 characters, uppercase first.
        String alphabet = Lookup.join(new kotlin.ranges.CharRange('A', 'Z'), "", null, null, null, 62) +
                Lookup.join(new kotlin.ranges.CharRange('a', 'z'), "", null, null, null, 62);
        int total = alphabet.length();
        // half is 26, so indices below it are exactly the uppercase letters.
        int half = alphabet.length() / 2;
        float rateAll = 0.0F;
        float rateUpper = 0.0F;
        Iterator iter = new kotlin.ranges.IntRange(0, alphabet.length() - 1).iterator();
        while (iter.hasNext()) {
            int i = ((kotlin.collections.IntIterator) iter).nextInt();
            Rect rect = new Rect();
            targetPaint.getTextBounds(alphabet, i, i + 1, rect);
            // Height is the larger distance from the baseline, up or down, so letters that reach
            // below the baseline are measured by whichever side is longer.
            int customHeight = Math.max(Math.abs(rect.top), Math.abs(rect.bottom));
            // The same Rect is reused; getTextBounds overwrites it with the reference bounds.
            refPaint.getTextBounds(alphabet, i, i + 1, rect);
            int refHeight = Math.max(Math.abs(rect.top), Math.abs(rect.bottom));
            // The ratio is passed to clamp with bounds 0.75 and 1.35. For example, a custom 'A'
            // 80px tall against a reference 72px gives 0.9, and a custom letter twice the
            // reference height gives 0.5, bounded to 0.75.
            float rate = CoroutineLauncher3.clamp((float) refHeight / (float) customHeight, 0.75F, 1.35F);
            // Each term is divided before adding, so rateAll ends as the mean of all 52 ratios and
            // rateUpper as the mean of the 26 uppercase ones.
            rateAll += rate / (float) total;
            if (i < half) {
                rateUpper += rate / (float) half;
            }
        }
        CustomFontScale appliedScale = new CustomFontScale(rateAll, rateUpper);
        if (!appliedScale.equals(current)) {
            boolean debug = isTestMode();
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putFloat("dralalio.launcher.key.FONT_SCALE", rateAll);
            editor.putFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", rateUpper);
            if (debug) {
                editor.commit();
            } else {
                editor.apply();
            }
            return true;
        }
        return false;
    }

    public final void setFontType(int type) {
        // Types 1 and 3 are rejected while Pro is locked. Types 0 and 2 are always
        // accepted.
        if (!((LayoutRepository) this.featureFlags).getState().enabled && (type == 1 || type == 3)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Same commit-or-apply choice as saveCustomFont.
        boolean debug = isTestMode();
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt("dralalio.launcher.key.FONT_TYPE", type);
        if (debug) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public final Typeface loadDefaultTypeface() {
        return androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.josefin_sans);
    }

    public int getFontType() {
        // An unset type reads as 2, the bundled fonts.
        int fontType = this.preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2);
        // A stored 1 or 3 reads as 2 while Pro is locked, and the stored value itself is left
        // unchanged.
        return (((LayoutRepository) this.featureFlags).getState().enabled || (fontType != 1 && fontType != 3))
                ? fontType : 2;
    }

    public String getFontName() {
        switch (this.getFontType()) {
            case 0:
                return this.context.getString(NPFog.d(2141457854));
            case 1:
                String customFontFileName = this.preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
                // A missing or empty stored file name shows a fixed resource string instead of a
                // derived name.
                if (customFontFileName == null || customFontFileName.length() == 0) {
                    return this.context.getString(NPFog.d(2141457852));
                } else {
                    return fontDisplayName(customFontFileName);
                }
            case 2:
                return this.context.getString(NPFog.d(2141457853));
            case 3:
                return this.context.getString(NPFog.d(2141457798));
            default:
                // Reached for stored values outside 0 to 3, since getFontType passes those through
                // unchanged.
                throw new SwitchCaseException(this.getFontType());
        }
    }

    /**
     * Every branch assigns fontSet and then emits it. With a one-slot replay buffer and
     * DROP_OLDEST, tryEmit does not suspend and succeeds, replacing the previous set.
     */
    public final void reloadFonts() {
        FontSet fontSet;
        switch (this.getFontType()) {
            case 0:
                fontSet = this.loadSystemFonts();
                this.fontSet = fontSet;
                this.fontStore.tryEmit(fontSet);
                break;
            case 2:
                try {
                    // Every bundled face gets the same user-chosen main scale.
                    float theScale = this.getMainFontScale();
                    ScaledTypeface fontSmall = new ScaledTypeface(this.loadDefaultTypeface(),
                            theScale);
                    ScaledTypeface fontRegular = new ScaledTypeface(
                            androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.work_sans), theScale);
                    ScaledTypeface fontMedium = new ScaledTypeface(
                            androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.work_sans_medium), theScale);
                    ScaledTypeface fontBold = new ScaledTypeface(
                            androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.josefin_sans_bold), theScale);
                    ScaledTypeface clockFont = this.loadClockFont();
                    if (clockFont == null) {
                        clockFont = fontRegular;
                    }
                    ScaledTypeface fontLight = new ScaledTypeface(
                            androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.josefin_sans_light), theScale);
                    // fontSmall fills both the third and fifth slots.
                    fontSet = new FontSet(
                            fontRegular, fontMedium, fontSmall, fontBold, fontSmall,
                            clockFont, fontLight, 128);
                    this.fontSet = fontSet;
                    this.fontStore.tryEmit(fontSet);
                } catch (Resources.NotFoundException e) {
                    CoroutineLauncher3.logError(e);
                    fontSet = this.loadSystemFonts();
                    this.fontSet = fontSet;
                    this.fontStore.tryEmit(fontSet);
                }
                break;
            case 1:
                String fileName = this.preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);

                FontSet customFontSet = null;

                // Looked up in fontsDir first, then in noBackupDir.
                if (fileName != null) {
                    File file = new File(this.fontsDir, fileName);
                    if (!file.exists()) file = null;

                    if (file == null) {
                        file = new File(this.noBackupDir, fileName);
                        if (!file.exists()) file = null;
                    }

                    if (file != null) {
                        float masterScale = this.getMainFontScale();
                        float bodyScale = this.preferences.getFloat("dralalio.launcher.key.FONT_SCALE", 1.0F);
                        float headerScale = this.preferences.getFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 1.0F);

                        // Per-font factor times main scale, e.g. a stored 0.9 with a main scale of
                        // 1.2 gives 1.08.
                        float finalBody = bodyScale * masterScale;
                        float finalHeader = headerScale * masterScale;

                        Typeface custom = loadTypeface(file);
                        if (custom != null) {
                            // The bold face is derived from the loaded custom face rather than
                            // read from a second file.
                            Typeface boldCustom = Typeface.create(custom, Typeface.BOLD);

                            // HYBRID MODE LOGIC
                            boolean useHybrid = this.preferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true);

                            Typeface bodyBase = custom; // Default: Use custom font for everything

                            if (useHybrid) {
                                try {
                                    // Use Work Sans in hybrid mode
                                    bodyBase = androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.work_sans);
                                } catch (Resources.NotFoundException e) {
                                    CoroutineLauncher3.logError(e);
                                    // Fallback to custom if Work Sans fails
                                    bodyBase = custom;
                                }
                            }

                            ScaledTypeface sBody = new ScaledTypeface(bodyBase, finalBody);
                            ScaledTypeface sTabTitle = new ScaledTypeface(custom, finalBody);
                            ScaledTypeface sMedium = new ScaledTypeface(custom, finalBody);
                            // The category slot uses the factor measured on uppercase letters
                            // only.
                            ScaledTypeface sCategory = new ScaledTypeface(custom, finalHeader);
                            ScaledTypeface sBold = new ScaledTypeface(boldCustom, finalBody);

                            ScaledTypeface sClock = this.loadClockFont();
                            // Without a style-specific clock face, the clock uses the custom face
                            // at body scale.
                            if (sClock == null) sClock = new ScaledTypeface(custom, finalBody);

                            customFontSet = new FontSet(
                                    sBody, sTabTitle, sMedium,
                                    sBold, sCategory,
                                    sClock, null, 64
                            );
                        }
                    }
                }

                if (customFontSet != null) {
                    this.fontSet = customFontSet;
                    this.fontStore.tryEmit(customFontSet);
                } else {
                    // Reached when no name is stored, the file is in neither directory, or it
                    // fails to load. The type is stored as 3, so later reloads skip the lookup.
                    // getFontType yields 1 only while Pro is enabled, so the Pro check in
                    // setFontType passes here.
                    this.setFontType(3);
                    FontSet fallback = this.loadFallbackFonts();
                    this.fontSet = fallback;
                    this.fontStore.tryEmit(fallback);
                }
                break;

            case 3:
                fontSet = this.loadFallbackFonts();
                this.fontSet = fontSet;
                this.fontStore.tryEmit(fontSet);
                break;
            default:
                throw new SwitchCaseException(this.getFontType());
        }
    }

    /**
     * Builds the same slots as type 2, except the medium slot uses the default Josefin Sans face
     * and the clock falls back to Josefin Sans Regular. A missing resource yields the platform set
     * instead.
     */
    public final FontSet loadFallbackFonts() {
        try {
            float theScale = this.getMainFontScale();
            ScaledTypeface fontSmall = new ScaledTypeface(this.loadDefaultTypeface(),
                    theScale);

            ScaledTypeface fontRegular = new ScaledTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.work_sans), theScale);
            ScaledTypeface fontMedium = new ScaledTypeface(this.loadDefaultTypeface(), theScale);
            ScaledTypeface fontBold = new ScaledTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.josefin_sans_bold), theScale);
            ScaledTypeface clockFont = this.loadClockFont();
            if (clockFont == null) {
                clockFont = new ScaledTypeface(
                        androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.josefin_sans_regular),
                        theScale);
            }
            ScaledTypeface fontLight = new ScaledTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.josefin_sans_light),
                    theScale);
            return new FontSet(
                    fontRegular,
                    fontMedium,
                    fontSmall,
                    fontBold,
                    fontSmall,
                    clockFont,
                    fontLight,
                    128
            );
        } catch (Resources.NotFoundException e) {
            CoroutineLauncher3.logError(e);
            return this.loadSystemFonts();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A main-scale change only rebuilds the font set, while a clock-style change goes through
        // restart. Writes to the font type or file name are not handled here, so saveCustomFont
        // restarts by itself.
        if (ObjectUtils.equals(key, "dralalio.launcher.key.MAIN_FONT_SCALE")) {
            this.reloadFonts();
        } else if (ObjectUtils.equals(key, "dralalio.launcher.key.CLOCK_STYLE")) {
            this.restart();
        }
    }

    public float getMainFontScale() {
        // An unset main scale reads as 1.0, leaving faces at their natural size.
        return this.preferences.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1.0F);
    }

    /**
     * Returns true when the pending font fits the budget and false when cleanup fails. First, the
     * current custom font is deleted if it is larger than 1,000,000 bytes. A failed delete, or a
     * missing pending file, returns false.
     */
    public final boolean evictOldFonts(File pendingFont) {
        boolean maxFileSizeResult = true;
        String current = this.preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
        if (current != null) {
            File currentFile = new File(this.fontsDir, current);
            if (currentFile.exists() && currentFile.length() > 1000_000) {
                maxFileSizeResult = currentFile.delete();
            }
        }

        if (!maxFileSizeResult || !pendingFont.exists()) return false;
        // The pending font's own size counts against the byte budget but not against the file
        // count.
        long maxDirSize = pendingFont.length();

        ArrayList<File> fileList;
        do {
            File[] files = this.fontsDir.listFiles();
            if (files != null) {
                fileList = new ArrayList<>();
                for (File candidate : Arrays.asList(files)) {
                    // The pending font is never a candidate for eviction.
                    if (candidate.isFile() && !candidate.equals(pendingFont)) {
                        fileList.add(candidate);
                    }
                }
            } else {
                fileList = null;
            }
            if (fileList == null || fileList.isEmpty()) {
                return true;
            }

            long totalSize = 0;
            Iterator<File> totalSizeIterator = fileList.iterator();
            while (totalSizeIterator.hasNext()) {
                totalSize += totalSizeIterator.next().length();
            }
            // Stops when at most 9 other files remain and they fit, with the pending font, in
            // 4,000,000 bytes. For example, 10 files of 300,000 bytes fail the count, so one is
            // evicted; then 9 × 300,000 + 500,000 = 3,200,000 passes.
            if (fileList.size() <= 9 && (totalSize + maxDirSize) <= 4_000_000) {
                return true;
            }

            // Delete the least recently modified font
            boolean evicted;
            try {
                Iterator<File> iterFileList = fileList.iterator();
                // Finds the file with the smallest lastModified. On ties, the strict comparison
                // keeps the one listed first.
                File oldest = !iterFileList.hasNext() ? null : iterFileList.next();
                if (iterFileList.hasNext()) {
                    long minLastModified = oldest.lastModified();
                    do {
                        File next = iterFileList.next();
                        long nextLastModified = next.lastModified();
                        if (minLastModified > nextLastModified) {
                            oldest = next;
                            minLastModified = nextLastModified;
                        }
                    } while (iterFileList.hasNext());
                }

                File file4 = oldest;
                evicted = file4 != null && file4.delete();
            } catch (SecurityException ignored) {
                evicted = false;
            }

            // If the oldest file cannot be deleted, the pending font is deleted too and false is
            // returned, so a font over budget is not kept.
            if (!evicted) {
                pendingFont.delete();
                return false;
            }

        } while (true);
    }

    /**
     * Uses only platform typefaces, with no resource lookups, so it is the final fallback for the
     * other builders. The variable fontLight holds Typeface.DEFAULT and fills every slot except
     * medium, clock and light.
     */
    public final FontSet loadSystemFonts() {
        float theScale = this.getMainFontScale();
        ScaledTypeface fontLight = new ScaledTypeface(Typeface.DEFAULT, theScale);
        // The light sans-serif face is used only when loadClockFont gives null.
        Typeface light = Typeface.create("sans-serif-light", Typeface.NORMAL);
        ScaledTypeface fontMedium = new ScaledTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL), theScale);
        ScaledTypeface clockFont = this.loadClockFont();
        if (clockFont == null) {
            clockFont = new ScaledTypeface(light, theScale);
        }
        return new FontSet(
                fontLight,
                fontLight,
                fontLight,
                fontMedium,
                fontLight,
                clockFont,
                null,
                192
        );
    }
}

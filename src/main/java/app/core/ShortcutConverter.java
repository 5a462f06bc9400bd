/*
 * Bundles many unrelated value producers behind one Provider: an instance pairs an integer kind
 * with a target object, and getValue2 switches on the kind, casts the target to the type that
 * branch expects and returns the computed value. The branches include system service lookups,
 * preference writes, a full bitmap decode with EXIF orientation, a memory cache sized from the
 * device memory class, a sorted list of deep-search entries and class-path resource roots. Any
 * throwable raised inside a branch, checked ones included, leaves through sneakyThrow unchanged.
 * The static convert helper stands apart and turns a loaded system shortcut into a table row.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Person;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.KeyEventRevenueStore;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.LauncherActivity;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Shared provider whose behaviour is selected by {@code kind}, applied to {@code target}. */
public final class ShortcutConverter implements Provider {
    /**
     * Selects the branch in getValue2: 0 to 28 each have their own case, and any other value takes
     * the class-path resource branch.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. Each branch casts it to its own type, so a kind
     * paired with the wrong type fails with ClassCastException on the first call.
     */
    public final Object target;

    public ShortcutConverter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Computes a fresh value on every call and caches nothing, so kinds with side effects, such as
     * 5, 7, 14, 15 and 28, act again each time. Branches with no natural result return
     * kotlin.Unit.
     */
    @Override
    public final Object getValue2() {
        try {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            // Stays null for kinds 16 and 21 unless their lookups find something.
            Object result = null;
            // Starts true and is cleared by kind 17 only when the platform or the device lacks the
            // sensor.
            boolean supported = true;
            Object target = this.target;
            switch (this.kind) {
                case 0:
                    // Returns the alarm service from the repository's context with no null check,
                    // so a missing service comes back as null.
                    return (AlarmManager) ((AlarmClockRepository) target).context.getSystemService("alarm");
                case 1: {
                    // True only when a style name is set, parses to a non-null Style and that
                    // style is an OutlineStyle. A null name and a failed parse both give false.
                    String styleName = ((LaunchController) ((LaunchControllerHolder) target).controller).getStyleName();
                    boolean isOutline;
                    if (styleName != null) {
                        Style style = StyleParser.parse(styleName);
                        if (style != null) {
                            isOutline = style instanceof OutlineStyle;
                        } else {
                            isOutline = false;
                        }
                    } else {
                        isOutline = false;
                    }
                    return isOutline;
                }
                case 2: {
                    ShortcutItem appShortcutItem = (ShortcutItem) target;
                    appShortcutItem.getClass();
                    // Builds a launcher-style MAIN intent aimed straight at the item's component,
                    // so no intent resolution is needed. The flag value is applied as given.
                    return new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(appShortcutItem.packageInfo.component).setFlags(270532608);
                }
                case 3: {
                    Object[] objArr = (Object[]) target;
                    return kotlin.jvm.internal.ArrayIteratorKt.iterator(objArr);
                }
                case 4:
                    return (InputMethodManager) ((Context) target).getSystemService("input_method");
                case 5: {
                    Activity activity = (BatchedNotificationsActivity) target;
                    // Skips finish when the activity is already finishing, so a second call does
                    // nothing more.
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    return unit;
                }
                // Decodes the decoder's image source in up to three reads of one buffered stream:
                // a bounds-only read, an optional EXIF read for orientation, then the real decode
                // with sampling and density scaling. A rotate or mirror step follows when the EXIF
                // data asks for one.
                case 6: {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    BitmapDecoder decoder = (BitmapDecoder) target;
                    BufferedInput bufferedInput = decoder.imageSource.source();
                    // The wrapper keeps a source failure in its exception field. The code checks
                    // that field after each read and rethrows it, so a read error is not mistaken
                    // for undecodable data.
                    ExceptionCatchingInput exceptionCatchingInput = new ExceptionCatchingInput(bufferedInput);
                    PeekableSource source = new PeekableSource(exceptionCatchingInput);
                    options.inJustDecodeBounds = true;
                    // The bounds read goes through a peek of the source, leaving source itself for
                    // the full decode below. With inJustDecodeBounds set, BitmapFactory only fills
                    // the out fields such as size and MIME type.
                    PeekableSource boundsSource = source.peek();
                    BitmapFactory.decodeStream(new SourceInputStream(boundsSource, 1), null, options);
                    Exception exc = (Exception) exceptionCatchingInput.exception;
                    if (exc != null) {
                        throw exc;
                    }
                    options.inJustDecodeBounds = false;
                    Paint paint = PaintHolder.paint;
                    String str = options.outMimeType;
                    boolean readExif;
                    // Mode 0 reads EXIF only for the JPEG, WebP, HEIC and HEIF MIME types, and a
                    // null MIME type skips it. Every other mode reads EXIF for any image.
                    switch (decoder.orientationPolicy.mode) {
                        case 0:
                            readExif = str != null && (str.equals("image/jpeg") || str.equals("image/webp") || str.equals("image/heic") || str.equals("image/heif"));
                            break;
                        default:
                            readExif = true;
                            break;
                    }
                    ExifInfo exifInfo;
                    if (readExif) {
                        PeekableSource exifSource = source.peek();
                        ExifData exifData = new ExifData(new LimitedInputStream(new SourceInputStream(exifSource, 1)));
                        ExifEntry orientationEntry = exifData.getAttribute("Orientation");
                        int orientation;
                        if (orientationEntry != null) {
                            try {
                                orientation = orientationEntry.getIntValue(exifData.byteOrder);
                            } catch (NumberFormatException e1) {
                                orientation = 1;
                            }
                        } else {
                            orientation = 1;
                        }
                        // EXIF orientations 2, 4, 5 and 7 are the mirrored ones. A missing tag or
                        // a non-numeric value counts as 1, which is neither flipped nor rotated.
                        boolean isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        ExifEntry rotationEntry = exifData.getAttribute("Orientation");
                        int rotationOrientation;
                        if (rotationEntry != null) {
                            try {
                                rotationOrientation = rotationEntry.getIntValue(exifData.byteOrder);
                            } catch (NumberFormatException e1) {
                                rotationOrientation = 1;
                            }
                        } else {
                            rotationOrientation = 1;
                        }
                        int rotationDegrees;
                        // Maps the orientation to degrees: 3 and 4 give 180, 5 and 8 give 270, 6
                        // and 7 give 90, and anything else gives 0. Orientation 7 therefore yields
                        // flipped plus 90 degrees.
                        switch (rotationOrientation) {
                            case 3:
                            case 4:
                                rotationDegrees = 180;
                                break;
                            case 5:
                            case 8:
                                rotationDegrees = 270;
                                break;
                            case 6:
                            case 7:
                                rotationDegrees = 90;
                                break;
                            default:
                                rotationDegrees = 0;
                                break;
                        }
                        exifInfo = new ExifInfo(isFlipped, rotationDegrees);
                    } else {
                        exifInfo = ExifInfo.NONE;
                    }
                    Exception exc2 = (Exception) exceptionCatchingInput.exception;
                    if (exc2 != null) {
                        throw exc2;
                    }
                    options.inMutable = false;
                    int sdk = Build.VERSION.SDK_INT;
                    DecodeOptions decodeOptions = decoder.options;
                    // The preferred color space option exists only from API 26. It is set only
                    // when the extras hold a value that converts to a ColorSpace.
                    if (sdk >= 26) {
                        ImageTransition imageTransition = ImageConfigs.EMPTY_VALUE;
                        if (AndroidApiCompat.asColorSpace(DelayUtils.getValue(decodeOptions.extras, imageTransition)) != null) {
                            options.inPreferredColorSpace = AndroidApiCompat.asColorSpace(DelayUtils.getValue(decodeOptions.extras, imageTransition));
                        }
                    }
                    options.inPremultiplied = (Boolean) DelayUtils.getValue(decodeOptions.extras, ImageConfigs.TRUE_VALUE);
                    Bitmap.Config config = (Bitmap.Config) DelayUtils.getValue(decodeOptions.extras, ImageConfigs.DEFAULT_SETTING);
                    int rotation = exifInfo.rotationDegrees;
                    boolean flipped = exifInfo.isFlipped;
                    // A flip or rotation is applied later by drawing into a new bitmap made with
                    // the decoded bitmap's config. A missing or hardware config is therefore
                    // replaced by ARGB_8888 here.
                    if ((flipped || rotation > 0) && (config == null || ComparisonUtils.isHardwareBitmapConfig(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // When this extras flag is set, an ARGB_8888 JPEG decode drops to RGB_565.
                    // JPEG carries no alpha channel, so only color depth is given up.
                    if ((Boolean) DelayUtils.getValue(decodeOptions.extras, ImageConfigs.FALSE_VALUE) && config == Bitmap.Config.ARGB_8888 && Objects2.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // On API 26 and later, a source reported as RGBA_F16 keeps that config unless
                    // HARDWARE was requested, so wide-range images are not narrowed.
                    options.inPreferredConfig = sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                    int outWidth = options.outWidth;
                    int outHeight;
                    // Bounds are only usable when both are positive. Otherwise the else branch
                    // decodes at full size with no sampling or scaling.
                    if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                        int srcWidth;
                        // For 90 or 270 degrees the stored width and height swap roles, so
                        // srcWidth and the following dimension describe the image as it will be
                        // shown.
                        if (rotation != 90 && rotation != 270) {
                            srcWidth = outWidth;
                        } else {
                            srcWidth = outHeight;
                        }
                        // from here on outWidth holds the source height
                        if (rotation != 90 && rotation != 270) {
                            outWidth = outHeight;
                        }
                        ImageSize maxSize = (ImageSize) DelayUtils.getValue(decodeOptions.extras, SizeOptionKeys.SIZE_LIMIT);
                        ImageSize size = decodeOptions.size;
                        int scale = decodeOptions.scale;
                        // The target size comes back packed in one long, with the width in the
                        // upper 32 bits and the height in the lower 32.
                        long dstSize = SizeCalculator.computeDstSize(srcWidth, outWidth, size, scale, maxSize);
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 0xffffffffL);
                        // Each axis gets the largest power of two not above its source-to-target
                        // quotient. Example: a shown source of 3000x4000 and a target of 1000x1000
                        // give 3000/1000=3, so 2, and 4000/1000=4, so 4. Ordinal 0 takes the
                        // smaller, 2, and ordinal 1 the larger, 4.
                        int highestOneBit = Integer.highestOneBit(srcWidth / dstWidth);
                        int highestOneBit2 = Integer.highestOneBit(outWidth / dstHeight);
                        int scaleOrdinal = StringUtils.ordinal(scale);
                        int sampleSize;
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            sampleSize = Math.max(highestOneBit, highestOneBit2);
                        } else {
                            sampleSize = Math.min(highestOneBit, highestOneBit2);
                        }
                        // A target larger than the source makes a quotient 0, and highestOneBit(0)
                        // is 0, so the sample size is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;
                        // The ratio scales the already-sampled size to the target. Continuing the
                        // example with sample 2: widthRatio is 1000/1500 ≈ 0.667 and heightRatio
                        // is 1000/2000 = 0.5. Ordinal 0 takes the larger, 0.667, and ordinal 1 the
                        // smaller.
                        double d = sampleSize;
                        double widthRatio = dstWidth / (srcWidth / d);
                        double heightRatio = dstHeight / (outWidth / d);
                        int scaleOrdinal2 = StringUtils.ordinal(scale);
                        double ratio;
                        if (scaleOrdinal2 != 0) {
                            if (scaleOrdinal2 != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            ratio = Math.min(widthRatio, heightRatio);
                        } else {
                            ratio = Math.max(widthRatio, heightRatio);
                        }
                        // Precision 2 forbids enlarging, so a ratio above 1 is cut to 1 and no
                        // density scaling is applied.
                        if (decodeOptions.precision == 2 && ratio > 1.0d) {
                            ratio = 1.0d;
                        }
                        boolean exact = ratio == 1.0d;
                        options.inScaled = !exact;
                        // BitmapFactory scales by inTargetDensity / inDensity, so the ratio is
                        // expressed against Integer.MAX_VALUE to keep the most precision. For
                        // 0.667 the target density becomes about 0.667 × MAX_VALUE over a density
                        // of MAX_VALUE. Above 1 the density is shrunk instead, which keeps both
                        // values within int range.
                        if (!exact) {
                            if (ratio > 1.0d) {
                                options.inDensity = FloatRounding.roundToInt(Integer.MAX_VALUE / ratio);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = FloatRounding.roundToInt(Integer.MAX_VALUE * ratio);
                            }
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    Bitmap decodeStream;
                    // If the decode throws, the source is closed with the throwable attached and
                    // the throwable is rethrown. On success the source is closed right after.
                    try {
                        decodeStream = BitmapFactory.decodeStream(new SourceInputStream(source, 1), null, options);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closer.closeFinally(source, th);
                        }
                    }
                    source.close();
                    Exception exc3 = (Exception) exceptionCatchingInput.exception;
                    if (exc3 != null) {
                        throw exc3;
                    }
                    // A null bitmap with no recorded source error means the data itself could not
                    // be decoded.
                    if (decodeStream == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    Context context = decodeOptions.context;
                    // Stamps the bitmap with the display's density, matching the Resources used to
                    // wrap it below.
                    decodeStream.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (flipped || rotation > 0) {
                        // Mirroring and rotation both pivot on the centre, which can move the
                        // bounds off the origin, so mapRect finds the new bounds and a translation
                        // brings them back. Example: 400x300 rotated 90 about (200,150) lands at
                        // left 50, top -50, so it is shifted by (-50, 50) into a 300x400 bitmap.
                        Matrix matrix = new Matrix();
                        float width = decodeStream.getWidth() / 2.0f;
                        float height = decodeStream.getHeight() / 2.0f;
                        if (flipped) {
                            matrix.postScale(-1.0f, 1.0f, width, height);
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation, width, height);
                        }
                        RectF rectF = new RectF(0.0f, 0.0f, decodeStream.getWidth(), decodeStream.getHeight());
                        matrix.mapRect(rectF);
                        float f = rectF.left;
                        if (f != 0.0f || rectF.top != 0.0f) {
                            matrix.postTranslate(-f, -rectF.top);
                        }
                        Bitmap createBitmap;
                        // The output bitmap swaps width and height only for quarter turns. A
                        // decoded bitmap with no config falls back to ARGB_8888.
                        if (rotation != 90 && rotation != 270) {
                            Bitmap.Config bitmapConfig = decodeStream.getConfig();
                            createBitmap = Bitmap.createBitmap(decodeStream.getWidth(), decodeStream.getHeight(), bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        } else {
                            Bitmap.Config bitmapConfig = decodeStream.getConfig();
                            createBitmap = Bitmap.createBitmap(decodeStream.getHeight(), decodeStream.getWidth(), bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        }
                        new Canvas(createBitmap).drawBitmap(decodeStream, matrix, PaintHolder.paint);
                        // The decoded bitmap is recycled once it has been copied, so only the
                        // transformed copy is returned.
                        decodeStream.recycle();
                        decodeStream = createBitmap;
                    }
                    Resources resources = context.getResources();
                    ImageWrapper image = Images.asImage(new BitmapDrawable(resources, decodeStream));
                    // Marks the result as reduced when the decode sampled or density-scaled it.
                    boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodeResult(image, isSampled);
                }
                case 7:
                    // Stores false under this key in the given preferences.
                    DialogMessages.putBoolean((SharedPreferences) target, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false);
                    return unit;
                case 8:
                    return ((Iterable) target).iterator();
                case 9:
                    // Returns a one-element immutable list holding the key.
                    return Collections.singletonList((KeyWrapper) target);
                case 10: {
                    // Builds a new record with every reading converted from Celsius to Fahrenheit.
                    // The arguments must stay in the constructor's order: day, min, max, night,
                    // evening, morning.
                    DailyTemperatures dailyTemperatures = ((DailyWeatherDataPoint) target).temperatures;
                    return new DailyTemperatures(SheetHelpers.celsiusToFahrenheit(dailyTemperatures.day), SheetHelpers.celsiusToFahrenheit(dailyTemperatures.min), SheetHelpers.celsiusToFahrenheit(dailyTemperatures.max), SheetHelpers.celsiusToFahrenheit(dailyTemperatures.night), SheetHelpers.celsiusToFahrenheit(dailyTemperatures.evening), SheetHelpers.celsiusToFahrenheit(dailyTemperatures.morning));
                }
                case 11: {
                    MenuController menuController = (MenuController) target;
                    menuController.getClass();
                    // Builds five deep-search entries. Each entry takes a short query prefix, a
                    // label resource, a search URL template whose %s receives the query, an app
                    // component and a SearchIntentFactory with its own id from 3 to 7. The list is
                    // returned sorted by MultiKeyComparator(11), not in the written order.
                    ComponentName componentName = new ComponentName("com.google.android.youtube", "com.google.android.youtube.app.honeycomb.Shell$HomeActivity");
                    SearchIntentFactory searchIntentFactory = new SearchIntentFactory(3);
                    MenuSource menuSource = menuController.source;
                    return Lookup.sortedWith((Iterable) ComparisonUtils.asList(new DeepSearchEntry[]{menuSource.createEntry("yt", R.string.deep_search_youtube, "https://www.youtube.com/results?search_query=%s", componentName, searchIntentFactory), menuSource.createEntry("t", R.string.deep_search_google_translate, "https://translate.google.com/?source=osdd#auto|auto|%s", new ComponentName("com.google.android.apps.translate", "com.google.android.apps.translate.TranslateActivity"), new SearchIntentFactory(4)), menuSource.createEntry("w", R.string.deep_search_wolfram_alpha, "https://www.wolframalpha.com/input?i=%s", new ComponentName("com.wolfram.android.alpha", "com.wolfram.android.alphalibrary.activity.SplashScreenActivity"), new SearchIntentFactory(5)), menuSource.createEntry("kb", R.string.deep_search_launcher_help, "https://help.launcher.example/search?query=%s", new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"), new SearchIntentFactory(6)), menuSource.createEntry("i", R.string.deep_search_launcher_issues, "https://tracker.launcher.example/issues?q=is:issue+is:open+%s", new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"), new SearchIntentFactory(7))}), new MultiKeyComparator(11));
                }
                case 12: {
                    LauncherActivity launcherActivity = (LauncherActivity) target;
                    // Builds the help item for a discovered pro feature, with the search style and
                    // a tooltip delegate that holds the launcher activity.
                    return HelpItemFactory.create$default(launcherActivity.helpItemFactory, R.string.pro_feature_discovered, null, 0, 0, null, R.drawable.ic_ip_act_launcher_pro, null, null, true, HelpItemStyle.SEARCH, 0L, new FavoritesTooltipDelegate(3, launcherActivity), 2494);
                }
                case 13:
                    return ComparisonUtils.lookup(((DotsPlaceholderLoader) target).iconKey());
                case 14: {
                    AppListController appListController = (AppListController) target;
                    SortScope stage = appListController.stage;
                    if (stage == null) {
                        stage = null;
                    }
                    // Starts the product load as a coroutine in the controller's stage scope and
                    // returns at once. The work finishes later, and its result is not returned
                    // here.
                    CoroutineBuilders.launch(stage, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> LoadProductCoroutineKt.LoadProductCoroutine(appListController, (kotlin.coroutines.Continuation) continuation), 3);
                    return unit;
                }
                case 15:
                    ((Provider) target).getValue2();
                    return unit;
                case 16: {
                    Bundle bundle = (Bundle) target;
                    // On API 28 and later, the platform Person stored under the messaging-user key
                    // is converted, and API 33 and later use the typed getParcelable overload.
                    // Older versions only have the self display name, so a PersonCompat is built
                    // from the name alone. In both cases the result is null when the bundle lacks
                    // the entry.
                    if (FeatureFlags.atLeastApi28) {
                        Person person = FeatureFlags.atLeastApi33 ? bundle.getParcelable("android.messagingUser", Person.class) : (Person) bundle.getParcelable("android.messagingUser");
                        if (person != null) {
                            result = PlatformCompat2.fromPerson(person);
                        }
                    } else {
                        CharSequence charSequence = bundle.getCharSequence("android.selfDisplayName");
                        if (charSequence != null) {
                            PersonCompat personCompat = new PersonCompat();
                            personCompat.name = charSequence;
                            personCompat.icon = null;
                            personCompat.uri = null;
                            personCompat.key = null;
                            personCompat.bot = false;
                            personCompat.important = false;
                            result = personCompat;
                        }
                    }
                    return result;
                }
                case 17:
                    // True only on API 30 and later when a default sensor of type 36 exists. A
                    // missing sensor service throws instead of reporting false.
                    if (FeatureFlags.atLeastApi30) {
                        Object sensorService = androidx.core.content.ContextCompat.getSystemService(((ContextHolder2) target).context, SensorManager.class);
                        if (sensorService == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        if (((SensorManager) sensorService).getDefaultSensor(36) == null) {
                            supported = false;
                        }
                    } else {
                        supported = false;
                    }
                    return supported;
                case 18: {
                    HomeCompanion homeCompanion = HomeActivity.Companion;
                    HomeActivity homeActivity = (HomeActivity) target;
                    return new HomeActivityDelegate(homeActivity);
                }
                case 19: {
                    Context context2 = (Context) ((ImageLoaderSettings) target).context;
                    // The image memory cache gets a share of the app's memory class: 20% normally
                    // and 15% on a low-RAM device. A failing lookup keeps 20%.
                    double percent = 0.2d;
                    try {
                        if (((ActivityManager) androidx.core.content.ContextCompat.getSystemService(context2, ActivityManager.class)).isLowRamDevice()) {
                            percent = 0.15d;
                        }
                    } catch (Exception ignored) {
                    }
                    if (!(0.0d <= percent) || !(percent <= 1.0d)) {
                        throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                    }
                    WeakEntryCache weakCache = new WeakEntryCache(10, (byte) 0);
                    // Defaults to 256 when the memory class lookup fails. The large memory class
                    // is read when that flag bit is set in the application flags.
                    int memoryClass = 256;
                    try {
                        ActivityManager activityManager = (ActivityManager) androidx.core.content.ContextCompat.getSystemService(context2, ActivityManager.class);
                        memoryClass = (context2.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                    } catch (Exception ignored) {
                    }
                    // The memory class is in megabytes. Example: 256 MB at 20% gives 0.2 ×
                    // 268435456 = 53687091 bytes.
                    long maxBytes = (long) (percent * (memoryClass * 1048576L));
                    // The same weak cache goes to the strong cache and to the combined cache, so
                    // both work with one instance.
                    StrongCache strongCache = maxBytes > 0L ? new StrongCache(maxBytes, weakCache) : new StrongCache(0L, weakCache);
                    return new CombinedMemoryCache(strongCache, weakCache);
                }
                case 20:
                    return (ConnectivityManager) ((RetryingHttpClient) target).context.getSystemService("connectivity");
                case 21: {
                    AuthClient authClient = ((KeyEventRevenueStore) target).storage;
                    KSerializer serializer = (KSerializer) KeyEventRevenueMap.Companion.serializer();
                    // No stored string leaves result null. A decode failure is wrapped as an
                    // ErrorResult rather than thrown here, and is then read as no stored value.
                    String storedValue = authClient.getString("key_event_revenue_values");
                    if (storedValue != null) {
                        try {
                            result = authClient.json.decode(storedValue, serializer);
                        } catch (SerializationException e) {
                            result = new ErrorResult(e);
                        }
                    }
                    return (KeyEventRevenueMap) (result instanceof ErrorResult ? null : result);
                }
                case 22:
                    // Forces the lazily created disk cache held in the loader's settings.
                    return (DiskCache) ((ImageLoaderImpl) target).settings.diskCache.getValue();
                case 23:
                    // Returns the target unchanged.
                    return (Drawable) target;
                case 24: {
                    // The descriptor of kotlin.Unit: an object kind with no elements.
                    return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit",
                            kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
                }
                case 25: {
                    // Forces the lazy repository, creating it on first use, and wraps it.
                    Repository repository = (Repository) ((kotlin.Lazy) target).getValue();
                    return new RepositoryAccess(repository);
                }
                case 26: {
                    Context context3 = ((HiddenAppsRepository) target).context;
                    // Prefers the application context so the storage does not keep a shorter-lived
                    // context. It falls back to the given context when the application context is
                    // null.
                    Context applicationContext = context3.getApplicationContext();
                    Context storageContext = applicationContext != null ? applicationContext : context3;
                    ContextStorage contextStorage = new ContextStorage(storageContext);
                    return new StorageProvider(contextStorage);
                }
                case 27:
                    // The open polymorphic descriptor of the serializer, tied to its base class.
                    return ((kotlinx.serialization.PolymorphicSerializer) target).getDescriptor();
                case 28: {
                    Launcher launcherContext = (Launcher) target;
                    // Tears the list down: it changes the overlay's visibility, empties the
                    // adapter's list, detaches the adapter and clears the recycled view pool, so
                    // the RecyclerView keeps no item views.
                    launcherContext.overlayView.setVisibility(4);
                    launcherContext.listAdapter.submitList(null);
                    RecyclerView recyclerView = launcherContext.recyclerView;
                    recyclerView.setAdapter(null);
                    recyclerView.getRecycledViewPool().clear();
                    return unit;
                }
                default: {
                    // Collects file-system roots from the class loader: directory roots first,
                    // then jar roots found through manifest locations, joined in that order.
                    ResourceFileStore resourceStore = (ResourceFileStore) target;
                    ClassLoader classLoader = resourceStore.classLoader;
                    Iterable list = Collections.list(classLoader.getResources(""));
                    ArrayList arrayList = new ArrayList<>();
                    Iterator it = list.iterator();
                    FileStore systemStore;
                    while (true) {
                        boolean hasNext = it.hasNext();
                        systemStore = resourceStore.systemStore;
                        if (!hasNext) {
                            break;
                        }
                        URL url = (URL) it.next();
                        KeyWrapper entry;
                        // Only file: URLs become entries, and any other protocol is skipped. The
                        // URL is turned into a platform path and parsed into a FilePath on the
                        // system store.
                        if (!Objects2.areEqual(url.getProtocol(), "file")) {
                            entry = null;
                        } else {
                            URI uri = url.toURI();
                            String path = new File(uri).toString();
                            TextBuffer buffer = new TextBuffer();
                            buffer.writeUtf8(path);
                            FilePath filePath = PathParser.toPath(buffer, false);
                            entry = new KeyWrapper(systemStore, filePath);
                        }
                        if (entry != null) {
                            arrayList.add(entry);
                        }
                    }
                    Iterable list2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList arrayList2 = new ArrayList<>();
                    for (URL url : (Iterable<URL>) list2) {
                        String url2 = url.toString();
                        KeyWrapper entry;
                        int separatorIndex;
                        // A jar URL looks like jar:file:/x/app.jar!/META-INF/MANIFEST.MF. Dropping
                        // the four-character jar: prefix and cutting at ! leaves file:/x/app.jar,
                        // which is opened as a zip store and rooted at ROOT. URLs without that
                        // prefix or separator are skipped.
                        if (StringUtils.startsWith(url2, "jar:file:", false) && (separatorIndex = InitialLetterUtil.indexOf(url2, 6, "!")) != -1) {
                            URI uri = URI.create(url2.substring(4, separatorIndex));
                            String path = new File(uri).toString();
                            TextBuffer buffer = new TextBuffer();
                            buffer.writeUtf8(path);
                            ZipFileStore zipStore = ArchiveFiles.openZip(PathParser.toPath(buffer, false), systemStore, new EntryFilter(23));
                            FilePath root = ResourceFileStore.ROOT;
                            entry = new KeyWrapper(zipStore, root);
                        } else {
                            entry = null;
                        }
                        if (entry != null) {
                            arrayList2.add(entry);
                        }
                    }
                    return Lookup.plus(arrayList, arrayList2);
                }
            }
        } catch (Throwable t) {
            // Every throwable from a branch leaves unchanged, including checked exceptions such as
            // those rethrown during decoding.
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable object propagates. The
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /** The table row for a shortcut read from the system; label, categories and rank come from its info. */
    public static ShortcutEntity convert(ShortcutConverter converter, LoadedShortcut shortcut, int mask) {
        android.content.pm.ShortcutInfo info = shortcut.info;
        CharSequence shortLabel = info.getShortLabel();
        // Falls back to the shortcut id when no short label is set.
        String label = shortLabel != null ? shortLabel.toString() : info.getId();
        CharSequence longLabel = info.getLongLabel();
        java.util.Set<String> categories = info.getCategories();
        // The section is the label's first character uppercased with the root locale, or # for an
        // empty label. A label "maps" gives "M".
        String section = label.isEmpty() ? "#" : label.substring(0, 1).toUpperCase(java.util.Locale.ROOT);
        // Categories are stored comma-joined, and as an empty string when there are none. The
        // activity class name and the long label may be null. Rank and last-change time come from
        // the info, and the remaining fields take fixed defaults.
        return new ShortcutEntity(info.getPackage(),
                info.getActivity() != null ? info.getActivity().getClassName() : null, shortcut.userSerial,
                info.getId(), "", categories != null ? String.join(",", categories) : "", label,
                label.toLowerCase(java.util.Locale.ROOT), section, 0, null, info.getLastChangedTimestamp(), 0, 0,
                0, null, longLabel != null ? longLabel.toString() : null, info.getRank(), 0);
    }
}

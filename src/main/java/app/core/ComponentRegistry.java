/*
 * Keeps one `target` object whose type depends on `kind`, and each method casts `target` to the
 * type it needs and delegates to it, so a method works only on an instance built with a matching
 * target; a wrong pairing fails with ClassCastException. The methods serve unrelated jobs: reading
 * a settings JSON file, image memory-cache lookup, key building and writing, RecyclerView adapter
 * notifications and fling scrolling, measurement listener registration, reflective window layout
 * listener registration, preference click actions and routing activity results to fragments. After
 * construction only `onAction` reads `kind`, while `setTarget` can replace `target`. The three
 * cache methods share extras keys: `writeToMemoryCache` stores a sampled flag that
 * `findCachedImage` reads back, and `buildCacheKey` may add a size entry that the lookup compares.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

// Multi-purpose holder: the meaning of `target` depends on `kind`, which each constructor sets.
public final class ComponentRegistry implements ActionHandler, ResultCallback, ExtendedMarker, DataReader,
        ValueProvider, ValueTracker {
    public static volatile ComponentRegistry sharedInstance;

    public final int kind;
    /**
     * Not final: `setTarget` can swap it after construction, and a constructor that does not
     * assign it leaves it null until then.
     */
    public Object target;

    /**
     * Kind 18 gets a JPEG MimeTypeSpec and kind 19 an empty ArrayList; every other kind gets an
     * empty HashSet, which `getSnapshot` later locks on and wraps.
     */
    public ComponentRegistry(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                target = new MimeTypeSpec("image/jpeg");
                return;
            case 19:
                target = new ArrayList<>();
                return;
            default:
                target = new HashSet<>();
                return;
        }
    }

    public ComponentRegistry(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves `target` null, so any delegating method throws NullPointerException until `setTarget`
     * supplies a value.
     */
    public ComponentRegistry(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * On API 30 and above the modern controller is used and its `hostView` is set explicitly after
     * construction; older levels get the legacy controller for the same view.
     */
    public ComponentRegistry(View view) {
        this.kind = 29;
        if (Build.VERSION.SDK_INT >= 30) {
            ModernInsetsController controller = new ModernInsetsController(27, view);
            controller.hostView = view;
            target = controller;
        } else {
            target = new LegacyInsetsController(27, view);
        }
    }

    public ComponentRegistry(TextView tooltipView) {
        this.kind = 13;
        target = new TextViewHelper(tooltipView);
    }

    /**
     * Only the loader is kept; it serves as `target` for `findCachedImage`, `buildCacheKey` and
     * `writeToMemoryCache`.
     */
    public ComponentRegistry(ImageLoaderImpl host, WallpaperPresenter presenter) {
        this.kind = 22;
        this.target = host;
    }

    /**
     * The settings file sits directly in the store's files directory and is what
     * `readSettingsJson` parses.
     */
    public ComponentRegistry(FileStore store) {
        this.kind = 7;
        target = new File((File) store.filesDir, "com.crashlytics.settings.json");
    }

    public ComponentRegistry(UUID id, int i, byte[] bytes) {
        this.kind = 25;
        this.target = id;
    }

    /**
     * Wraps a platform CollectionItemInfo whose heading flag is always false; only the selected
     * flag and the row and column spans come from the caller.
     */
    public static ComponentRegistry obtainCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new ComponentRegistry(1, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    /**
     * Returns null both when the file is absent and when anything inside the try fails, including
     * unreadable files, malformed JSON, or a `target` that is not a File.
     */
    public JSONObject readSettingsJson() {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        FileInputStream stream = null;
        JSONObject object;
        try {
            File file = (File) target;
            if (file.exists()) {
                stream = new FileInputStream(file);
                String json = CommonUtils.streamToString(stream);
                object = new JSONObject(json);
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                object = null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            // The finally block runs before the catch's return as well, so the stream is closed on
            // every path that opened it.
            CommonUtils.closeQuietly(stream);
        }
        return object;
    }

    @Override
    public int read(ReadBuffer sampleBuffer) throws IOException {
        return ((DataReader) target).read(sampleBuffer);
    }

    /**
     * A null settings object short-circuits to an already completed null result without touching
     * `target`. Otherwise the controller is prepared first, then the session value from its id
     * provider is persisted and the report sender is given a null submission; the returned result
     * is null in both cases.
     */
    public AsyncResult resetRequest(Object settings) {
        if ((AppSettings) settings == null) {
            return CommonUtils.forResult(null);
        }
        CrashReporter holder = (CrashReporter) target;
        CrashController.prepare((CrashController) holder.controller);
        CrashController controller = (CrashController) holder.controller;
        ((FileStore) controller.fileStore)
                .persist((SessionInfo) ((ValueHolder) controller.idProvider).value, null);
        ((ReportQueue) controller.reportSender).submit(null);
        return CommonUtils.forResult(null);
    }

    public void notifyRangeChanged(int i, int i2) {
        ((RecyclerView.Adapter) target).notifyItemRangeChanged(i, i2);
    }

    public void notifyRangeRemoved(int i, int i2) {
        ((RecyclerView.Adapter) target).notifyItemRangeRemoved(i, i2);
    }

    /**
     * Returns the cached value only when reads are enabled, a cache exists, the key has an entry,
     * a bitmap's config is acceptable, and the size checks below pass; every other outcome is
     * null.
     */
    public CachedValue findCachedImage(ImageRequest request, MemoryCacheKey cacheKey, ImageSize size, int scale) {
        if (request.memoryCachePolicy.readEnabled) {
            ImageMemoryCache memoryCache = (ImageMemoryCache) ((ImageLoaderImpl) target).options.memoryCacheLazy
                    .getValue();
            CachedValue cached;
            if (memoryCache != null) {
                cached = memoryCache.get(cacheKey);
            } else {
                cached = null;
            }
            if (cached != null) {
                CachedImage image = cached.image;
                BitmapImage bitmapImage;
                if (image instanceof BitmapImage) {
                    bitmapImage = (BitmapImage) image;
                } else {
                    bitmapImage = null;
                }
                boolean configValid;
                // Non-bitmap images skip the config check, and a bitmap with no reported config is
                // judged as ARGB_8888.
                if (bitmapImage == null) {
                    configValid = true;
                } else {
                    Bitmap.Config config = bitmapImage.bitmap.getConfig();
                    configValid = WallpaperPresenter.isConfigValid(request,
                            config == null ? Bitmap.Config.ARGB_8888 : config);
                }
                if (configValid) {
                    // A size entry in the key means the entry was stored for one exact size, so a
                    // plain string comparison with the requested size decides and the ratio checks
                    // are skipped.
                    String cachedSize = (String) cacheKey.extras.get("coil#size");
                    if (cachedSize != null) {
                        if (!cachedSize.equals(size.toString())) {
                            return null;
                        }
                    } else {
                        Object sampledFlag = cached.extras.get("coil#is_sampled");
                        Boolean sampled;
                        if (sampledFlag instanceof Boolean) {
                            sampled = (Boolean) sampledFlag;
                        } else {
                            sampled = null;
                        }
                        // A missing flag, or one that is not a Boolean, is treated as not sampled.
                        boolean isSampled = sampled != null ? sampled.booleanValue() : false;
                        int fallbackScale = 2;
                        int precision = request.precision;
                        // && binds tighter than ||, so the checks run when the image is sampled,
                        // or when the request is not ORIGINAL and precision is not 2; an unsampled
                        // image requested at ORIGINAL size is returned without them.
                        if (isSampled || !Objects2.areEqual(size, ImageSize.ORIGINAL)
                                && precision != 2) {
                            int srcWidth = image.getWidth();
                            int srcHeight = image.getHeight();
                            ImageSize maxSize;
                            // The maximum bitmap size extra only limits bitmap images; other
                            // images are bounded by the request alone.
                            if (image instanceof BitmapImage) {
                                maxSize = (ImageSize) Extras.getRequestExtra(request,
                                        ExtraKeys.MAX_BITMAP_SIZE);
                            } else {
                                maxSize = ImageSize.ORIGINAL;
                            }
                            Dimension requestedWidth = size.width;
                            // A non-pixel dimension counts as Integer.MAX_VALUE, so each
                            // destination side is the tighter of the requested size and the
                            // maximum size.
                            int widthLimit = requestedWidth instanceof PixelDimension ? ((PixelDimension) requestedWidth).px
                                    : Integer.MAX_VALUE;
                            Dimension maxWidth = maxSize.width;
                            int dstWidth = Math.min(widthLimit,
                                    maxWidth instanceof PixelDimension ? ((PixelDimension) maxWidth).px
                                    : Integer.MAX_VALUE);
                            Dimension requestedHeight = size.height;
                            int heightLimit = requestedHeight instanceof PixelDimension ? ((PixelDimension) requestedHeight).px
                                    : Integer.MAX_VALUE;
                            Dimension maxHeight = maxSize.height;
                            int dstHeight = Math.min(heightLimit,
                                    maxHeight instanceof PixelDimension ? ((PixelDimension) maxHeight).px
                                    : Integer.MAX_VALUE);
                            // Ratios of destination to cached size on each axis; an unbounded side
                            // gives a huge ratio.
                            double multiplier = (double) dstWidth / srcWidth;
                            double heightMultiplier = (double) dstHeight / srcHeight;
                            // When either side is unbounded the caller's scale is ignored and the
                            // fallback value 2 is mapped instead.
                            int scaleOrdinal = StringUtils.toIndex(dstWidth != Integer.MAX_VALUE && dstHeight != Integer.MAX_VALUE
                                    ? scale : fallbackScale);
                            int difference;
                            // Ordinal 0 keeps the larger ratio and ordinal 1 the smaller,
                            // measuring the pixel difference on that same axis; any other ordinal
                            // throws. Example: cached 200x100, destination 100x100 gives ratios
                            // 0.5 and 1.0; ordinal 0 keeps 1.0 with difference 0 and matches,
                            // ordinal 1 keeps 0.5 with difference 100.
                            if (scaleOrdinal != 0) {
                                if (scaleOrdinal != 1) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                if (multiplier < heightMultiplier) {
                                    difference = Math.abs(dstWidth - srcWidth);
                                } else {
                                    difference = Math.abs(dstHeight - srcHeight);
                                    multiplier = heightMultiplier;
                                }
                            } else if (multiplier > heightMultiplier) {
                                difference = Math.abs(dstWidth - srcWidth);
                            } else {
                                difference = Math.abs(dstHeight - srcHeight);
                                multiplier = heightMultiplier;
                            }
                            // Sizes within one pixel count as a match.
                            if (difference > 1) {
                                // Precision ordinal 0 needs a ratio of exactly 1.0; ordinal 1
                                // accepts any ratio up to 1.0, meaning the cached image is at
                                // least as large as needed. In the example above, ratio 0.5 fails
                                // ordinal 0 and passes ordinal 1.
                                int precisionOrdinal = StringUtils.toIndex(precision);
                                if (precisionOrdinal != 0) {
                                    if (precisionOrdinal != 1) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    if (!(multiplier <= 1.0)) {
                                        return null;
                                    }
                                } else if (multiplier != 1.0) {
                                    return null;
                                }
                            }
                        }
                    }
                    return cached;
                }
            }
        }
        return null;
    }

    /**
     * The scan and the add happen under the list's lock, so a listener equal to one already
     * present is never added twice even with concurrent callers.
     */
    public void addMeasurementListener(MeasurementListener listener) {
        MeasurementClient client = (MeasurementClient) target;
        ListenerWrapper wrapper;
        synchronized (client.listeners) {
            for (int i = 0; i < client.listeners.size(); i++) {
                if (listener.equals(((Pair) client.listeners.get(i)).first)) {
                    return;
                }
            }
            wrapper = new ListenerWrapper(listener);
            client.listeners.add(new Pair(listener, wrapper));
        }
        // The service call runs outside the lock. A successful direct registration returns; a null
        // service or any of the caught exceptions falls through to the queued task.
        if (client.measurementService != null) {
            try {
                client.measurementService.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
            }
        }
        // Fall back to registering through the client's task queue.
        client.execute(new ClientTask(client, wrapper, 4));
    }

    public ComponentDelegate getDelegate() {
        return (ComponentDelegate) target;
    }

    public RequestHandler getRequestHandler() {
        return ((FlowSource) target).handler;
    }

    /**
     * The caller's collector is wrapped, with a null second argument, before the flow source
     * launches it.
     */
    public Object launchWith(ValueCollector collector, ResumeCallback continuation) {
        WrappingCollector wrapper = new WrappingCollector(collector, null);
        return ((FlowSource) target).launchWith(wrapper, continuation);
    }

    @Override
    public void close() {
        ((DataReader) target).close();
    }

    /**
     * An explicit key on the request wins and keeps the request's extras unchanged, even when
     * transformations are present.
     */
    public MemoryCacheKey buildCacheKey(ImageRequest imageRequest, Object data, RequestOptions options, RequestListener listener) {
        String key = imageRequest.memoryCacheKey;
        Map extras = imageRequest.memoryCacheKeyExtras;
        if (key != null) {
            return new MemoryCacheKey(key, extras);
        }
        // Keyers are tried in list order, each only when its paired class handle accepts `data`;
        // the first non-null key stops the loop, and a null key moves on to the next keyer.
        List keyers = ((ImageLoaderImpl) target).components.keyers;
        int size = keyers.size();
        int i = 0;
        String keyString;
        while (true) {
            if (i >= size) {
                keyString = null;
                break;
            }
            ValuePair entry = (ValuePair) keyers.get(i);
            BuiltInKeyer keyer = (BuiltInKeyer) entry.first;
            if (((ClassHandle) (TypeHandle) entry.second).isInstance(data)) {
                switch (keyer.kind) {
                    case 0:
                        {
                            // Only android.resource URIs get a key here; any other scheme yields
                            // null so later keyers are tried.
                            ImageUri uri = (ImageUri) data;
                            if (Objects2.areEqual(uri.scheme, "android.resource")) {
                                String uriString = String.valueOf(uri);
                                Configuration configuration = options.context.getResources().getConfiguration();
                                Bitmap.Config[] configs = BitmapConfigs.SUPPORTED;
                                // Resource keys depend on the night mode bits of the UI mode.
                                keyString = uriString + ":" + (configuration.uiMode & 0x30);
                                break;
                            }
                            keyString = null;
                            break;
                        }
                    case 1:
                        {
                            ImageUri uri = (ImageUri) data;
                            String scheme = uri.scheme;
                            boolean isLocalFile;
                            if ((scheme == null || scheme.equals("file")) && uri.path != null) {
                                Bitmap.Config[] configs = BitmapConfigs.SUPPORTED;
                                isLocalFile = !Objects2.areEqual(uri.scheme, "file")
                                        || !Objects2.areEqual(CollectionUtils.firstOrNull(UriUtils.pathSegments(uri)),
                                        "android_asset");
                            } else {
                                isLocalFile = false;
                            }
                            if (isLocalFile
                                    && (Boolean) Extras.getOptionsExtra(options, ExtraKeys.ADD_LAST_MODIFIED)) {
                                String filePath = UriUtils.filePath(uri);
                                if (filePath != null) {
                                    String separator = FilePath.DIRECTORY_SEPARATOR;
                                    FilePath path = new FilePath(filePath);
                                    FileMetadata metadata = options.fileSystem.metadata(path);
                                    keyString = uri + "-" + (Long) metadata.lastModifiedAtMillis;
                                    break;
                                }
                            }
                            keyString = null;
                            break;
                        }
                    default:
                        keyString = ((ImageUri) data).uriString;
                        break;
                }
                if (keyString != null) {
                    break;
                }
            }
            i++;
        }
        // Null when no keyer produced a key, which means the image has no memory-cache key.
        if (keyString == null) {
            return null;
        }
        // With transformations the result is size-specific, so the requested size is added to a
        // copy of the extras; the LinkedHashMap keeps their order and leaves the request's map
        // untouched.
        if (!((List) Extras.getRequestExtra(imageRequest, ExtraKeys.TRANSFORMATIONS)).isEmpty()) {
            Map map = new LinkedHashMap<>(extras);
            map.put("coil#size", options.size.toString());
            return new MemoryCacheKey(keyString, map);
        }
        return new MemoryCacheKey(keyString, extras);
    }

    /**
     * Registers through reflection: a dynamic proxy implements the Consumer interface loaded from
     * `target`, and its handler forwards calls to the given consumer typed by `kClass`. The remove
     * method is looked up now so the returned subscription can unregister the same proxy later.
     */
    public ListenerSubscription registerWindowLayoutListener(Object windowInfoTracker, ClassHandle kClass, Activity activity,
            WindowLayoutConsumer windowInfoConsumer) {
        try {
            ConsumerInvocationHandler invocationHandler = new ConsumerInvocationHandler(kClass, windowInfoConsumer);
            ClassLoader loader = (ClassLoader) target;
            Object proxy = Proxy.newProxyInstance(loader,
                    new Class[]{loader.loadClass("java.util.function.Consumer")}, invocationHandler);
            Class trackerClass = windowInfoTracker.getClass();
            Class consumerClass = loader.loadClass("java.util.function.Consumer");
            trackerClass.getMethod("addWindowLayoutInfoListener", Activity.class, consumerClass).invoke(windowInfoTracker, activity, proxy);
            Method removeListenerMethod = windowInfoTracker.getClass()
                    .getMethod("removeWindowLayoutInfoListener",
                    loader.loadClass("java.util.function.Consumer"));
            return new ListenerSubscription(removeListenerMethod, windowInfoTracker, proxy);
        } catch (Throwable thrown) {
            // `sneakyThrow` never returns; the `throw` only tells the compiler this path ends, so
            // any failure, checked or not, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public Set getComponents() {
        return getSnapshot();
    }

    /**
     * Collections.unmodifiableSet returns a view, not a copy, so later changes to the underlying
     * set show through and the lock covers only creating the view, not later iteration.
     */
    public Set getSnapshot() {
        synchronized ((HashSet) target) {
            return Collections.unmodifiableSet((HashSet) target);
        }
    }

    /**
     * The billing result and list are bundled into one update object and handed to the action
     * queue.
     */
    public void enqueueAction(com.android.billingclient.api.BillingResult loadResult, ArrayList arrayList) {
        PurchaseUpdate action = new PurchaseUpdate(loadResult, arrayList);
        ((ActionQueue) target).enqueue(action);
    }

    /**
     * Writes only with a non-null key, writes enabled, a shareable image and an existing cache,
     * returning false otherwise.
     */
    public boolean writeToMemoryCache(MemoryCacheKey key, ImageRequest request, ImageResult result) {
        if (key != null && request.memoryCachePolicy.writeEnabled
                && result.image.isShareable()) {
            ImageMemoryCache memoryCache = (ImageMemoryCache) ((ImageLoaderImpl) target).options.memoryCacheLazy
                    .getValue();
            if (memoryCache != null) {
                // The sampled flag is always stored for `findCachedImage` to read back; the disk
                // cache key is added only when present.
                Map map = new LinkedHashMap<>();
                map.put("coil#is_sampled", result.isSampled);
                String diskCacheKey = result.diskCacheKey;
                if (diskCacheKey != null) {
                    map.put("coil#disk_cache_key", diskCacheKey);
                }
                CachedImage image = result.image;
                Map immutableExtras = MapUtils.toImmutableMap(map);
                // The size is read and checked under the cache lock, and a negative size throws
                // before anything is stored.
                synchronized (memoryCache.lock) {
                    long imageSize = image.getSize();
                    if (imageSize < 0L) {
                        throw new IllegalStateException("Image size must be non-negative: " + imageSize);
                    }
                    memoryCache.strongCache.put(key, image, immutableExtras, imageSize);
                }
                return true;
            }
        }
        return false;
    }

    public void setTarget(ComponentDelegate delegate) {
        this.target = delegate;
    }

    /**
     * Returns the package name from the Context in `target`; a null name is rejected with
     * NullPointerException rather than returned.
     */
    @Override
    public Object getValue2() {
        String packageName = ((Context) target).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public void seek(long j) {
        ((DataReader) target).seek(j);
    }

    public void notifyRangeChangedWithPayload(int i, int i2, Object obj) {
        ((RecyclerView.Adapter) target).notifyItemRangeChanged(i, i2, obj);
    }

    /**
     * Uses the vertical scroll factor when the layout manager scrolls vertically, otherwise the
     * horizontal one, and 0 when it scrolls neither way; the factor is returned negated.
     */
    @Override
    public float getProgress() {
        RecyclerView recyclerView = (RecyclerView) target;
        float factor;
        android.view.ViewConfiguration configuration = android.view.ViewConfiguration.get(recyclerView.getContext());
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            factor = androidx.core.view.ViewConfigurationCompat.getScaledVerticalScrollFactor(configuration, recyclerView.getContext());
        } else {
            if (!recyclerView.getLayoutManager().canScrollHorizontally()) {
                return 0.0F;
            }
            factor = androidx.core.view.ViewConfigurationCompat.getScaledHorizontalScrollFactor(configuration, recyclerView.getContext());
        }
        return -factor;
    }

    public void notifyRangeInserted(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) target).notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * The float is truncated toward zero, e.g. 0.7 becomes 0, which returns false without stopping
     * any scroll in progress. Vertical scrolling takes priority; otherwise the value goes to the
     * horizontal axis.
     */
    @Override
    public boolean seekTo(float x) {
        RecyclerView recyclerView = (RecyclerView) target;
        int vertical;
        int horizontal;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            vertical = (int) x;
            horizontal = 0;
        } else {
            if (recyclerView.getLayoutManager().canScrollHorizontally()) {
                horizontal = (int) x;
            } else {
                horizontal = 0;
            }
            vertical = 0;
        }
        if (horizontal == 0 && vertical == 0) {
            return false;
        }
        // The current scroll is stopped first so the new fling replaces it; the result is whatever
        // fling reports.
        recyclerView.stopScroll();
        return recyclerView.fling(horizontal, vertical);
    }

    /**
     * Every branch returns false after acting. Kind 3 opens the app details screen for a fixed
     * package, kind 16 opens a help page, kind 20 shows a text color mode sheet, and any other
     * kind runs the purchase button's click action.
     */
    @Override
    public boolean onAction(ActionParams params) {
        switch (kind) {
            case 3:
                {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            .setData(Uri.fromParts("package", "dralalio.launcher", null));
                    SettingsPage page = (SettingsPage) target;
                    IntentLauncher.launch(intent, page.activity, params.source);
                    AnalyticsEvents.logPreferenceClick(page.tracker, "pref_app_info");
                    return false;
                }
            case 16:
                {
                    SettingsPage page = (SettingsPage) target;
                    AnalyticsEvents.logPreferenceClick(page.tracker, "pref_help");
                    ToastUtils.openUrl(page.activity, "https://help.homescreen.example");
                    return false;
                }
            case 20:
                {
                    WallpaperPresenter presenter = ((ThemeSettingsPage) target).presenter;
                    dralalio.launcher.theming.ThemeManager themeManager = (dralalio.launcher.theming.ThemeManager) presenter.themeManager;
                    // The stored mode defaults to 0 when the preference has never been written.
                    int mode = themeManager.getPreferences().getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0);
                    ColorModePreference preference = new ColorModePreference(mode, presenter, themeManager);
                    DialogPopup.showSheet((AppRepository) presenter.textFormatter, preference);
                    return false;
                }
            default:
                {
                    ((PurchaseButtonData) target).onClick.perform(params.source.getContext(), params.source);
                    return false;
                }
        }
    }

    @Override
    public void reset() {
        ((RecyclerView) target).stopScroll();
    }

    @Override
    public void onResult(Object data) {
        ActivityResultData result = (ActivityResultData) data;
        InsetsHandler handler = (InsetsHandler) target;
        // Takes the most recently added pending launch, which is removed even when its fragment is
        // not found; with no record or no fragment the result goes nowhere.
        LaunchRecord record = (LaunchRecord) handler.pendingLaunches.pollLast();
        if (record != null) {
            String who = record.who;
            androidx.fragment.app.Fragment fragment = handler.store.findByWho(who);
            if (fragment != null) {
                int resultCode = result.resultCode;
                fragment.onActivityResult(record.requestCode, resultCode, result.data);
                return;
            }
        }
    }

    @Override
    public void attachListener(ListenerPolicy listener) {
        ((DataReader) target).attachListener(listener);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so T is inferred as a runtime exception at the
        // call site and the checked throwable passes through without being declared.
        throw (T) thrown;
    }
}

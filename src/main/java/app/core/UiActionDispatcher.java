/*
 * Runs one of many small, unrelated actions on a single input, picked by a case number fixed at
 * construction, with a second constructor value carrying the state that action needs. Most cases
 * configure a builder they are handed (dialogs, bottom sheets, image requests, serial descriptors,
 * shape strokes) and return the shared unit value. A few map or test the input and return a
 * String, list, item or Boolean. Two cases are bulk jobs that refresh stored app, shortcut and
 * entry records and push them through an ItemWriter. Input and payload are cast without checks in
 * each case, so a pair that does not match the case fails with ClassCastException at its first
 * cast.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.database.SQLException;
import android.net.Uri;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.secretcmd.SecretCommandException;
import dralalio.launcher.theming.BackgroundTintView;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.SwitchCaseException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

import np.NPFog;

/**
 * Runs one of several small actions on its input, chosen by {@link #caseId}, with {@link #payload} as bound state.
 */
public final class UiActionDispatcher implements ObjectFunction {
    /**
     * Picks the branch in apply. Cases 0 to 28 are explicit; any other value, negative included,
     * falls to the default branch, which expects a WeakReference input.
     */
    public final int caseId;
    /**
     * State bound to the chosen case. Its runtime type must match what that case casts it to; case
     * 26 is the only branch that checks for null and treats it as a result.
     */
    public final Object payload;

    /**
     * Stores both values without validation, so a wrong caseId or payload type shows up only when
     * apply runs.
     */
    public UiActionDispatcher(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * Returns UnitResult.value for side-effect cases and a computed value for mapping and
     * predicate cases. Nothing is cached between calls: each call recasts the payload and reruns
     * its branch.
     */
    @Override
    public final Object apply(Object input) {
        // Empty fallback used by case 19 when a package's user cannot be resolved, and by case 20
        // when the feature is off.
        Collection collection = ContextHolder.emptyCollection;
        // Read only by case 26, where it becomes the Boolean result.
        boolean differs = false;
        UnitResult unit = UnitResult.value;
        Object payload = this.payload;
        switch (this.caseId) {
            case 0: {
                ShapeBuilder builder = (ShapeBuilder) input;
                // THIN adds one primitive (0.2F, 1, 0). BOLD adds that same primitive and then a
                // second one (0.3F, 1, 150), so BOLD is THIN plus one extra layer. Any other
                // constant throws NoWhenBranchMatchedException.
                switch ((IconPackConfig.OutlineChroma.Thickness) payload) {
                    case THIN:
                        builder.addPrimitive(0.2F, 1, 0);
                        break;
                    case BOLD:
                        builder.addPrimitive(0.2F, 1, 0);
                        builder.addPrimitive(0.3F, 1, 150);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            case 1: {
                ShapeBuilder builder2 = (ShapeBuilder) input;
                // Same stroke rule as case 0, but keyed by the Outline thickness enum instead of
                // the OutlineChroma one.
                switch ((IconPackConfig.Outline.Thickness) payload) {
                    case THIN:
                        builder2.addPrimitive(0.2F, 1, 0);
                        break;
                    case BOLD:
                        builder2.addPrimitive(0.2F, 1, 0);
                        builder2.addPrimitive(0.3F, 1, 150);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            case 2: {
                List list = (List) input;
                EmailApiImpl emailApi = (EmailApiImpl) payload;
                // Hands an EmailSyncBlock over the API and list to the launcher on the API's
                // scope, then returns unit without waiting for any result here.
                CoroutineLauncher3.launch(emailApi.scope, null, new EmailSyncBlock(emailApi, list, null), 3);
                return unit;
            }
            case 3: {
                int index = (Integer) input;
                LabelHolder holder = (LabelHolder) payload;
                // Joins the label at the index with the item's own label, e.g. labels[2] = "Dock"
                // and itemAt(2).label() = "Camera" give "Dock: Camera". An index past the labels
                // array throws ArrayIndexOutOfBoundsException.
                return holder.labels[index] + ": " + holder.itemAt(index).label();
            }
            case 4: {
                ClassSerialDescriptorBuilder builder3 = (ClassSerialDescriptorBuilder) input;
                // Element order fixes the indices: "type" is element 0 and "value" is element 1,
                // both required since the last argument is false.
                builder3.element("type", ReferrerSource.kind, Collections.emptyList(), false);
                BaseClassSerializer serializer = (BaseClassSerializer) payload;
                // The value descriptor is contextual, has no type parameters, and is named after
                // the base class, e.g. simple name "Shape" gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                builder3.element("value",
                        DescriptorFactory.buildDescriptor("kotlinx.serialization.Polymorphic<"
                        + serializer.baseClass.simpleName() + ">", kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL.INSTANCE,
                        new SerialDescriptor[0]), Collections.emptyList(), false);
                builder3.setAnnotations(serializer.kind);
                return unit;
            }
            case 5: {
                DialogBuilder dialogBuilder = (DialogBuilder) input;
                BaseLauncherActivity launcherContext = dialogBuilder.context;
                // The message is built from two string resources and the dialog itself; the
                // trailing numbers are passed through unchanged to the helpers.
                IntentLauncher.setMessage(dialogBuilder, DialogMessages.build(launcherContext, R.string.account_please_enter_email, dialogBuilder, R.string.purchase_email_required), 6);
                // The continue button runs a SettingsActionHandler over the invite state; the two
                // false flags are passed unchanged to the helper.
                IntentLauncher.setPositiveButton(dialogBuilder, launcherContext.getText(R.string.button_continue), null, false, false, new SettingsActionHandler((InviteStateHolder) payload, null, 9), 30);
                return unit;
            }
            case 6: {
                DialogBuilder builder4 = (DialogBuilder) input;
                builder4.setTitle(builder4.context.getText(R.string.pro_feature_discovered));
                // Options come from the payload with false passed as the second flag, and passing
                // null to setCancelButton adds no cancel action of its own.
                builder4.setOptionsFrom((NotificationChannelManager) payload, false);
                builder4.setCancelButton(null);
                return unit;
            }
            case 7: {
                // Only the first half of the pair is used, as the packed id; the second half is
                // ignored.
                PackedId packedId = (PackedId) ((PointPair) input).first;
                return ((ItemRepository) payload).findItem(packedId, true);
            }
            case 8: {
                // Refreshes labels or icons of stored packages, shortcuts and entries depending on the refresh mode.
                ItemWriter writer = (ItemWriter) input;
                PrefsHolder prefs = (PrefsHolder) payload;
                // Case 8 needs the whole repository snapshot and the current activity list. It
                // fills the writer in a fixed order: app records, then shortcuts, then pinned
                // entries or icon keys, depending on mode.
                Repository repository = prefs.repositoryHolder.repository();
                LauncherAppsWrapper launcherApps = (LauncherAppsWrapper) prefs.launcherApps;
                Iterable allActivities = (Iterable) launcherApps.getAllActivities();
                // Sizes the lookup map from the activity count, or from 10 when the iterable's
                // size is not known, and never goes below 16. For example, 5 activities give a
                // capacity under 16, which is raised to 16.
                int capacity = Maps.capacityFor(CollectionUtils2.collectionSizeOrDefault(allActivities, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap activitiesByKey = new LinkedHashMap<>(capacity);
                for (Object activity : allActivities) {
                    LauncherActivityInfo info = (LauncherActivityInfo) activity;
                    ComponentKey.Companion.getClass();
                    ComponentName componentName = info.getComponentName();
                    UserHandle user = info.getUser();
                    // The key is component plus user, so the same activity under two profiles gets
                    // two entries.
                    activitiesByKey.put(new ComponentKey(componentName, user), activity);
                }
                AppEntry[] packages = repository.getPackages();
                LoaderDependencies registry = prefs.registry;
                HomeController homeController = registry.home;
                BadgeStore badgeStore = registry.badges;
                Context context = registry.context;
                ErrorPolicy errorPolicy = registry.errorPolicy;
                Defaults defaults = registry.defaults;
                long serial = prefs.serial;
                // One loader is reused for all packages, so its lastUpdateTime and loadTime are
                // the same for every record in this pass.
                AppInfoLoader appInfoLoader = new AppInfoLoader(context, errorPolicy, defaults, homeController, badgeStore, serial);
                int length = packages.length;
                int i2 = 0;
                ShortcutFlag mode;
                while (true) {
                    // Mode is read again on each pass and once more when the loop exits, so after
                    // the loop it holds the value the later shortcut and entry steps compare
                    // against.
                    mode = prefs.mode;
                    if (i2 >= length) {
                        break;
                    }
                    AppEntry packageRecord = packages[i2];
                    String packageName = packageRecord.packageName;
                    UserHandle userHandle = prefs.userMapper.toUserHandle(packageRecord.userId);
                    String className = packageRecord.className;
                    // A record whose activity is no longer listed is not changed here, but it is
                    // still written below.
                    LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) activitiesByKey.get(new ComponentKey(packageName, className, userHandle));
                    if (launcherActivityInfo != null) {
                        int ordinal = mode.ordinal();
                        // Ordinal 0 reapplies the label and moves lastUpdate to the loader's load
                        // time only when it is at or past the loader's lastUpdateTime. Ordinal 1
                        // empties the icon bytes. Ordinal 2 replaces the array slot with a rebuilt
                        // record. Any other ordinal throws.
                        if (ordinal == 0) {
                            appInfoLoader.applyLabel(launcherActivityInfo, packageRecord);
                            if (packageRecord.lastUpdate >= appInfoLoader.lastUpdateTime) {
                                packageRecord.lastUpdate = appInfoLoader.loadTime;
                            }
                        } else if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Writing the rebuilt record back into the array is what lets the
                            // write loop below persist it in place of the old one.
                            packages[i2] = appInfoLoader.updateAppInfo(launcherActivityInfo, MathUtil.lookupPackageInfo(prefs.packageInfos, packageRecord.packageName), packageRecord, true);
                        } else {
                            packageRecord.icon = new byte[0];
                        }
                    }
                    i2++;
                }
                // Every record is written, matched or not, after all updates, in repository order.
                for (AppEntry record : packages) {
                    writer.writeRecord(record);
                }
                ShortcutFlag allLabels = ShortcutFlag.ALL_LABELS;
                ShortcutFlag allIcons = ShortcutFlag.ALL_ICONS;
                Defaults labelSource = prefs.labelSource;
                // The shortcut pass runs only for these two modes; any other mode writes app
                // records and skips straight past both later blocks.
                if (mode == allLabels || mode == allIcons) {
                    ArrayList items = prefs.repositoryHolder.shortcutRepository().getItems();
                    // The change signal fires before shortcuts are queried, whether or not any
                    // shortcut later changes.
                    prefs.refreshSignal.notifyChange();
                    Map shortcutsByKey;
                    // When shortcuts are off or the manager is not ready, the map is empty, so
                    // every lookup misses and each system shortcut has its time reset below.
                    if (FeatureFlags.shortcutsEnabled && launcherApps.isShortcutManagerReady()) {
                        ArrayList users = launcherApps.userRepository.getUsers();
                        Iterable shortcuts;
                        // With a single user the query result is used directly; with several, the
                        // per-user results are merged into one list first.
                        if (users.size() == 1) {
                            UserHandle userHandle = (UserHandle) CollectionUtils4.first(users);
                            shortcuts = LauncherAppsWrapper.queryShortcuts(launcherApps, launcherApps.batchSize, null, userHandle, null, 24);
                        } else {
                            ArrayList allShortcuts = new ArrayList<>();
                            for (UserHandle userHandle : (ArrayList<UserHandle>) users) {
                                CollectionUtils.addAll(allShortcuts, LauncherAppsWrapper.queryShortcuts(launcherApps, launcherApps.batchSize, null, userHandle, null, 24));
                            }
                            shortcuts = allShortcuts;
                        }
                        // Same sizing rule as the activity map: count or 10, with 16 as the floor.
                        int shortcutCapacity = Maps.capacityFor(CollectionUtils2.collectionSizeOrDefault(shortcuts, 10));
                        if (shortcutCapacity < 16) {
                            shortcutCapacity = 16;
                        }
                        shortcutsByKey = new LinkedHashMap<>(shortcutCapacity);
                        for (Object shortcut : shortcuts) {
                            ShortcutData shortcutData = (ShortcutData) shortcut;
                            String packageName = shortcutData.getPackageName();
                            long timestamp = shortcutData.getTimestamp();
                            String name = shortcutData.getName();
                            // Reported shortcuts are keyed by (timestamp, package, name). The
                            // stored side looks them up with (userSerial, packageName, shortcutId)
                            // in those positions, so a match needs all three to be equal.
                            shortcutsByKey.put(new ShortcutKey(timestamp, packageName, name), shortcut);
                        }
                    } else {
                        shortcutsByKey = java.util.Collections.EMPTY_MAP;
                    }
                    for (ShortcutEntity shortcutEntity : (ArrayList<ShortcutEntity>) items) {
                        ShortcutData shortcutData = (ShortcutData) shortcutsByKey.get(new ShortcutKey(shortcutEntity.userSerial, shortcutEntity.packageName, shortcutEntity.shortcutId));
                        boolean systemShortcut = shortcutEntity.actionType == 0;
                        // A system shortcut (actionType 0) that the system no longer reports gets
                        // its time reset to 0 but is still rewritten.
                        if (systemShortcut && shortcutData == null) {
                            shortcutEntity.time = 0L;
                        }
                        int ordinal2 = mode.ordinal();
                        if (ordinal2 != 0) {
                            if (ordinal2 != 1) {
                                throw new SwitchCaseException(mode);
                            }
                            // Icon mode clears both the current and the original icon and leaves
                            // every label field as it was.
                            shortcutEntity.icon = new byte[0];
                            shortcutEntity.originalIcon = new byte[0];
                        } else {
                            if (shortcutData != null) {
                                // Only system shortcuts (type 0) can match a reported
                                // shortcut. A match on a custom shortcut breaks this requirement
                                // and throws.
                                if (!systemShortcut) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                // When flag bit 0x80 is set, the channel id goes into originalLabel.
                                // Otherwise it becomes the label.
                                if ((shortcutEntity.flags & 0x80) == 128) {
                                    shortcutEntity.originalLabel = shortcutData.getChannelId();
                                } else {
                                    shortcutEntity.label = shortcutData.getChannelId();
                                }
                                // longLabel is set only when the summary text differs from the
                                // channel id. If they are equal, the old longLabel is kept; a null
                                // summary against a non-null channel id sets it to null.
                                CharSequence summary = shortcutData.getSummary();
                                String summaryText = summary != null ? summary.toString() : null;
                                if (!Equality.areEqual(shortcutData.getChannelId(), summaryText)) {
                                    shortcutEntity.longLabel = summaryText;
                                }
                            }
                            // Normalized and section labels are recomputed from label even with no
                            // match. When the 0x80 flag routed the channel id into originalLabel,
                            // they come from the unchanged label.
                            String str = shortcutEntity.label;
                            shortcutEntity.normalizedLabel = ((LabelSource) labelSource).title(str);
                            shortcutEntity.sectionLabel = ((LabelSource) labelSource).summary(str);
                        }
                        // Every stored shortcut is written, whether or not it matched a reported
                        // one.
                        writer.writeShortcut(shortcutEntity);
                    }
                }
                // Only label mode touches pinned entries: each one is converted to an entry, its
                // two derived labels are recomputed from its label, and it is written.
                if (mode == allLabels) {
                    ArrayList pinnedItems = ((ItemRepository) prefs.itemSource).getPinnedItems();
                    ArrayList entries = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(pinnedItems, 10));
                    for (ClickEvent clickEvent : (ArrayList<ClickEvent>) pinnedItems) {
                        entries.add(clickEvent.toEntry());
                    }
                    for (ClickSpec writeEntry : (ArrayList<ClickSpec>) entries) {
                        String str2 = writeEntry.label;
                        writeEntry.normalizedLabel = ((LabelSource) labelSource).title(str2);
                        writeEntry.sectionLabel = ((LabelSource) labelSource).summary(str2);
                        writer.writeEntry(writeEntry);
                    }
                }
                if (mode == allIcons) {
                    // Icon mode writes one key for each of these 18 ids, in the order listed, via
                    // the writer's own key source.
                    for (Number number : (List<Number>) (List) ListUtils.listOf(new Integer[]{1, 2, 3, 4, 6, 7, 16, 17, 30, 31, 32, 33, 25, 20, 24, 21, 90, 18})) {
                        int iconId = number.intValue();
                        writer.writeKey(writer.keySource.keyFor(iconId));
                    }
                }
                return unit;
            }
            case 9:
                ((BackgroundTintView) payload).setShowTint((Boolean) input);
                return unit;
            case 10: {
                DialogBuilder dialogBuilder2 = (DialogBuilder) input;
                IntentLauncher.setIcon(dialogBuilder2, R.drawable.ic_ip_act_shield, 6);
                Context context2 = dialogBuilder2.context;
                // The title is one string resource formatted with a second resource as its
                // argument, both ids first passed through NPFog.d.
                dialogBuilder2.setTitle(context2.getString(NPFog.d(2141457926), context2.getString(NPFog.d(2141456944))));
                IntentLauncher.setMessage(dialogBuilder2, context2.getText(R.string.web_suggestions_data_usage_disclaimer), 6);
                // Okay runs an ActionContinuation over the data-usage handler with the first flag
                // true, unlike the other dialogs here, while cancel has no action attached.
                IntentLauncher.setPositiveButton(dialogBuilder2, context2.getText(R.string.button_okay), null, true, false, new ActionContinuation((DataUsageHandler) payload, null, 9), 26);
                IntentLauncher.setNegativeButton(dialogBuilder2, context2.getText(R.string.button_cancel), null, 6);
                return unit;
            }
            case 11: {
                DialogBuilder dialogBuilder3 = (DialogBuilder) input;
                BaseLauncherActivity context3 = dialogBuilder3.context;
                dialogBuilder3.setTitle(context3.getText(R.string.error_unknown));
                // Falls back to the generic unknown-error text when the exception has no message,
                // so the dialog never shows an empty body.
                String message = ((SecretCommandException) payload).getMessage();
                if (message == null) {
                    message = context3.getString(R.string.error_unknown);
                }
                IntentLauncher.setMessage(dialogBuilder3, message, 6);
                IntentLauncher.setPositiveButton(dialogBuilder3, context3.getText(R.string.button_okay), null, false, false, null, 62);
                return unit;
            }
            case 12: {
                DialogBuilder dialogBuilder4 = (DialogBuilder) input;
                dialogBuilder4.setTitle(dialogBuilder4.context.getText(R.string.dialog_app_link_title));
                // The link button's action is a LambdaDispatcher with case 5 over the secret
                // commands; the other arguments are null or 0 apart from the fixed link text.
                IntentLauncher.setLinkButton(dialogBuilder4, null, null, "https://launcher.example/app-link/test", 0, 0, null, null, new LambdaDispatcher(5, (SecretCommands) payload), null, 1531);
                return unit;
            }
            case 13: {
                DialogBuilder dialogBuilder5 = (DialogBuilder) input;
                dialogBuilder5.setTitle(dialogBuilder5.context.getText(R.string.error_unknown));
                // The item's label becomes the only format argument of the not-found message.
                Object[] formatArgs = {((ListItem) payload).label};
                BaseLauncherActivity context4 = dialogBuilder5.context;
                IntentLauncher.setMessage(dialogBuilder5, context4.getString(R.string.error_icon_not_found, formatArgs), 6);
                IntentLauncher.setPositiveButton(dialogBuilder5, context4.getText(R.string.button_okay), null, false, false, null, 62);
                return unit;
            }
            case 14: {
                Iterable iterable = (Iterable) input;
                ActivityHost activityHost = (ActivityHost) payload;
                // Once started, every later call does nothing. Before that, each call replaces the
                // stored results, and the load is launched only when the options are enabled.
                if (!activityHost.started) {
                    ContentLoader contentLoader = (ContentLoader) activityHost.owner;
                    contentLoader.result = ContentLoader.collectResults(iterable);
                    // After this check firstRun is true whatever it was before.
                    if (!contentLoader.firstRun) {
                        contentLoader.firstRun = true;
                    }
                    if (activityHost.options.enabled) {
                        // started is set before the launch, so a call arriving during the load
                        // cannot start a second one.
                        activityHost.started = true;
                        contentLoader.status = ActionSetupResult.POSITIVE;
                        CoroutineLauncher3.launch(activityHost.viewScope, null, new ActivityLoadBlock(activityHost, null), 3);
                    }
                }
                return unit;
            }
            case 15: {
                int index2 = (Integer) input;
                LabelArrayHolder holder2 = (LabelArrayHolder) payload;
                // Same "label: item" format as case 3, but it reads the item straight from an
                // array, e.g. labels[0] = "Home" and items[0].label() = "Mail" give "Home: Mail".
                return holder2.labels[index2] + ": " + holder2.items[index2].label();
            }
            case 16: {
                DialogBuilder dialogBuilder6 = (DialogBuilder) input;
                BaseLauncherActivity context5 = dialogBuilder6.context;
                dialogBuilder6.setTitle(context5.getText(R.string.error_unknown));
                // The payload is shown as the message as it is, with no fallback text.
                IntentLauncher.setMessage(dialogBuilder6, (CharSequence) payload, 6);
                IntentLauncher.setPositiveButton(dialogBuilder6, context5.getText(R.string.button_okay), null, false, false, null, 62);
                return unit;
            }
            case 17:
                // The nested function's result is wrapped in an immutable single-element list.
                return Collections.singletonList(((ObjectFunction) payload).apply((Context) input));
            case 18: {
                // Builds the theme color picker from wallpaper, Material You and preset hue colors.
                BottomSheet bottomSheet = (BottomSheet) input;
                BaseLauncherActivity sheetContext = bottomSheet.context;
                bottomSheet.setTitle(sheetContext.getText(R.string.pref_theme_color));
                bottomSheet.tag = "themeColor";
                bottomSheet.expanded = true;
                ThemeColorSheetArgs tipRequest = (ThemeColorSheetArgs) payload;
                dralalio.launcher.theming.ThemeManager iconCache = (dralalio.launcher.theming.ThemeManager) tipRequest.iconCacheRef;
                // Any candidate equal to this current color is left out of the options below, so
                // the sheet never offers the active color twice.
                int currentColor = WallpaperColorResolver.resolve(sheetContext, ((dralalio.launcher.theming.ThemeManager) iconCache).getWallpaperPalette());
                WallpaperColorPalette wallpaperPalette = ((dralalio.launcher.theming.ThemeManager) iconCache).getWallpaperPalette();
                ArrayList wallpaperOptions = new ArrayList<>();
                int primaryColor = wallpaperPalette.primary;
                // The primary palette color is always present; secondary and tertiary may be null
                // and are skipped then.
                if (primaryColor != currentColor) {
                    wallpaperOptions.add(new ColorOption("Wallpaper color 1", primaryColor));
                }
                Integer secondaryColor = wallpaperPalette.secondary;
                if (secondaryColor != null && secondaryColor.intValue() != currentColor) {
                    wallpaperOptions.add(new ColorOption("Wallpaper color 2", secondaryColor.intValue()));
                }
                Integer tertiaryColor = wallpaperPalette.tertiary;
                if (tertiaryColor != null && tertiaryColor.intValue() != currentColor) {
                    wallpaperOptions.add(new ColorOption("Wallpaper color 3", tertiaryColor.intValue()));
                }
                // Material You colors are added only when the flag is on, in the order primary,
                // secondary, tertiary.
                if (FeatureFlags.materialYou) {
                    int primary = ColorResolver.getPrimary(sheetContext);
                    int tertiary = ColorResolver.getTertiary(sheetContext);
                    int secondary = ColorResolver.getSecondary(sheetContext);
                    if (primary != currentColor) {
                        wallpaperOptions.add(new ColorOption("Material You color 1", primary));
                    }
                    if (secondary != currentColor) {
                        wallpaperOptions.add(new ColorOption("Material You color 2", secondary));
                    }
                    if (tertiary != currentColor) {
                        LchColor lch = LchColorKt.toLchColor(primary);
                        LchColor lch2 = LchColorKt.toLchColor(tertiary);
                        // The hue difference is wrapped around the circle and scaled to 0..1. For
                        // example, hues 10 and 350 give |d| = 340, wrapped to 20, and 20/180 ≈
                        // 0.11 > 0.063, so the tertiary color is added; hues 10 and 20 give 10/180
                        // ≈ 0.056, so it is skipped.
                        double hueDelta = lch.hue - lch2.hue;
                        // Skips the third color when its hue is too close to the first one.
                        if (!(Math.min(360.0 - Math.abs(hueDelta), Math.abs(hueDelta)) / 180.0 <= 0.063)) {
                            wallpaperOptions.add(new ColorOption("Material You color 3", tertiary));
                        }
                    }
                }
                ArrayList presetOptions = new ArrayList<>();
                // Gray has zero chroma, so its hue value has no effect.
                presetOptions.add(new ColorOption("Gray", new LchColor(0.83, 0.0, 0.0).toColor()));
                HueEntry[] hueEntries = {new HueEntry(29.0, "Red"), new HueEntry(63.0, "Orange"), new HueEntry(102.0, "Yellow"), new HueEntry(131.0, "Green"), new HueEntry(181.0, "Turquoise"), new HueEntry(240.0, "Blue"), new HueEntry(273.0, "Indigo"), new HueEntry(321.0, "Purple")};
                float[] hsl = new float[3];
                // For each named hue: the LCH color (0.6, 0.1, hue) is converted to HSL,
                // saturation is forced to 0.75 and lightness to 0.64, and the result is converted
                // back to LCH. The original hue is then put back, because the HSL round trip can
                // move the LCH hue, while the new lightness and chroma are kept.
                for (int i7 = 0; i7 < 8; i7++) {
                    HueEntry hueEntry = hueEntries[i7];
                    double hue = hueEntry.angle;
                    androidx.core.graphics.ColorUtils.colorToHSL(new LchColor(0.6, 0.1, hue).toColor(), hsl);
                    hsl[1] = 0.75F;
                    hsl[2] = 0.64F;
                    LchColor adjusted = LchColorKt.toLchColor(androidx.core.graphics.ColorUtils.HSLToColor(hsl));
                    int presetColor = adjusted.copy(adjusted.lightness, adjusted.chroma, hue).toColor();
                    presetOptions.add(new ColorOption(hueEntry.label, presetColor));
                }
                // The starting 1 is overwritten at once from preferences; the holder is passed to
                // the grid callback so both share one mutable value.
                IntHolder overrideColor = new IntHolder(1);
                // Offers the stored override color again when it is not among the listed colors.
                previousColor:
                {
                    // A stored value of 0 means no override. A non-zero override is appended as
                    // "Previous wallpaper color" only when no wallpaper or preset option already
                    // has that exact color.
                    if ((overrideColor.value = ((SharedPreferences) tipRequest.prefs).getInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0)) != 0) {
                        for (Object option : wallpaperOptions) {
                            if (((ColorOption) option).color == overrideColor.value) {
                                break previousColor;
                            }
                        }
                        for (Object option : presetOptions) {
                            if (((ColorOption) option).color == overrideColor.value) {
                                break previousColor;
                            }
                        }
                        wallpaperOptions.add(new ColorOption("Previous wallpaper color", overrideColor.value));
                    }
                }
                // Both containers start empty and are handed to the grid callback along with both
                // option lists, the current color, the override holder and the sheet.
                LinkedHashMap viewsByColor = new LinkedHashMap<>();
                ArrayList views = new ArrayList<>();
                bottomSheet.addCustomItem(R.layout.content_view_theme_color_grid, new ColorGridCallback(viewsByColor, views, wallpaperOptions, presetOptions, currentColor, overrideColor, bottomSheet, tipRequest));
                return unit;
            }
            case 19: {
                // Syncs the stored shortcuts of the given packages with the ones the system currently reports.
                ItemWriter writer2 = (ItemWriter) input;
                LogChannel logChannel = AppLogger.LOCK;
                ShortcutSyncRequest renderersBuilder = (ShortcutSyncRequest) payload;
                // Each key in this set is handled on its own, so a failure in one package only
                // skips that package.
                Set packageKeys = (Set) renderersBuilder.packages;
                Limiter limiter = (Limiter) renderersBuilder.policyRef;
                logChannel.log("updatingShortcuts of packages: " + packageKeys);
                ErrorPolicy errorPolicy2 = (ErrorPolicy) renderersBuilder.limiter;
                IconCache3 iconCache3 = errorPolicy2.getIconCache();
                for (PackageUserKey packageUserKey : (Set<PackageUserKey>) renderersBuilder.packages) {
                    long userSerial = packageUserKey.serial;
                    // A serial that maps to no user leaves the handle null; the package's current
                    // list is then the empty collection.
                    UserHandle userHandle = errorPolicy2.resolveUser(userSerial);
                    Collection storedShortcuts;
                    try {
                        // A database error while reading stored shortcuts is logged and the
                        // package is skipped, with no writes for it.
                        storedShortcuts = limiter.query(packageUserKey.packageName, userSerial);
                    } catch (SQLException e) {
                        CoroutineLauncher3.logError(e);
                        storedShortcuts = null;
                    }
                    if (storedShortcuts == null) {
                        continue;
                    }
                    ModelType24 modelSource = (ModelType24) renderersBuilder.modelSource;
                    Collection currentShortcuts;
                    if (userHandle != null) {
                        LauncherAppsWrapper launcherAppsWrapper = (LauncherAppsWrapper) modelSource;
                        String packageName = packageUserKey.packageName;
                        currentShortcuts = LauncherAppsWrapper.queryShortcuts(launcherAppsWrapper, launcherAppsWrapper.batchSize, packageName, userHandle, null, 24);
                    } else {
                        currentShortcuts = collection;
                    }
                    // An empty system result is not trusted when the shortcut manager is not ready
                    // or the user should be skipped. In that case this package is skipped, so
                    // stored shortcuts are not deleted by mistake.
                    if (currentShortcuts.isEmpty()
                            && (!((LauncherAppsWrapper) modelSource).isShortcutManagerReady() || iconCache3.shouldSkip(userHandle))) {
                        continue;
                    }
                    // Starts as a copy of everything the system reports now. Matched shortcuts are
                    // removed from it, so whatever is left at the end counts as newly added.
                    ArrayList addedShortcuts = new ArrayList<>(currentShortcuts);
                    Iterator storedIterator = storedShortcuts.iterator();
                    ShortcutDiff diff;
                    while (true) {
                        boolean hasNext = storedIterator.hasNext();
                        // Read on every pass and kept after the loop, where the added-shortcut
                        // writes below use it.
                        diff = (ShortcutDiff) renderersBuilder.diff;
                        if (!hasNext) {
                            break;
                        }
                        ShortcutData storedShortcut = (ShortcutData) storedIterator.next();
                        int matchIndex = -1;
                        int position = 0;
                        // All candidates are scanned by name. If several share a name, each one
                        // may trigger an update, and matchIndex ends up on the last one.
                        for (Object candidate : addedShortcuts) {
                            int nextPosition = position + 1;
                            // Guards the position counter against int overflow before the
                            // candidate is used.
                            if (position < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ShortcutData currentShortcut = (ShortcutData) candidate;
                            if (Equality.areEqual(storedShortcut.getName(), currentShortcut.getName())) {
                                // A matched shortcut is rewritten only when its id or rank
                                // changed, or when the request forces an update; otherwise only
                                // its match is recorded.
                                if (storedShortcut.getId() != currentShortcut.getId()
                                        || storedShortcut.getRank() != currentShortcut.getRank() || renderersBuilder.forceUpdate) {
                                    try {
                                        String packageName = storedShortcut.getPackageName();
                                        String name = storedShortcut.getName();
                                        ShortcutEntity oldShortcutEntity = limiter.findShortcut(storedShortcut.getTimestamp(), packageName, name);
                                        if (oldShortcutEntity != null) {
                                            // The new entity is built from the current system
                                            // shortcut, then diff.update is called with the stored
                                            // and new entities before the new one is written.
                                            ShortcutEntity newShortcutEntity = ShortcutDiff.build(diff, currentShortcut, 8);
                                            diff.update(oldShortcutEntity, newShortcutEntity);
                                            writer2.writeShortcut(newShortcutEntity);
                                        } else {
                                            // A match with no stored entity is logged as an error
                                            // and nothing is written for it.
                                            CoroutineLauncher3.logError(new IllegalStateException("oldShortcutEntity is null"));
                                        }
                                    } catch (SQLException e) {
                                        CoroutineLauncher3.logError(e);
                                    }
                                }
                                matchIndex = position;
                            }
                            position = nextPosition;
                        }
                        // A match removes one candidate so it is not added again. A stored
                        // shortcut with no match is deleted by writing a removal for its stored
                        // id, tagged with 2.
                        if (matchIndex >= 0) {
                            addedShortcuts.remove(matchIndex);
                        } else {
                            try {
                                String packageName = storedShortcut.getPackageName();
                                String name = storedShortcut.getName();
                                Integer id = limiter.findId(storedShortcut.getTimestamp(), packageName, name);
                                if (id != null) {
                                    writer2.writeRemoval(new PackedId(id.intValue(), 2));
                                }
                            } catch (SQLException e) {
                                CoroutineLauncher3.logError(e);
                            }
                        }
                    }
                    // Each leftover shortcut is written as a new entity; an exception on one is
                    // logged and the loop moves on to the rest.
                    if (!addedShortcuts.isEmpty()) {
                        AppLogger.LOCK.log("added: %s", addedShortcuts);
                        for (ShortcutData addedShortcut : (ArrayList<ShortcutData>) addedShortcuts) {
                            try {
                                writer2.writeShortcut(ShortcutDiff.build(diff, addedShortcut, 12));
                            } catch (Exception e) {
                                CoroutineLauncher3.logError(e);
                            }
                        }
                    }
                }
                return unit;
            }
            case 20: {
                BottomSheet bottomSheet2 = (BottomSheet) input;
                LeisureState leisureState = (LeisureState) payload;
                // With the feature off, the list stays the empty fallback, so the count is 0 and
                // no names are appended.
                boolean enabled = ((LayoutRepository) leisureState.repository).getState().enabled;
                if (enabled) {
                    collection = leisureState.allItems;
                }
                int size = collection.size();
                BaseLauncherActivity sheetContext2 = bottomSheet2.context;
                // The plural count text comes first; when the list is not empty, the joined names
                // follow after a colon, and the selection description is then joined after a dot.
                String quantityString = sheetContext2.getResources().getQuantityString(R.plurals.select_apps, size, Integer.valueOf(size));
                boolean empty = collection.isEmpty();
                Context context6 = bottomSheet2.context;
                if (!empty) {
                    quantityString = DialogMessageFactory.format(context6, R.string.concatenation_colon, 0, 0, quantityString, CollectionUtils.joinToString((Iterable) collection, 4, null, new SurveyActionFunction(28)), 6);
                }
                String description = DialogMessageFactory.format(context6, R.string.concatenation_dot, 0, 0, quantityString, context6.getText(R.string.select_leisure_apps_description), 6);
                bottomSheet2.showFooter = true;
                bottomSheet2.expanded = true;
                bottomSheet2.setTitle(sheetContext2.getText(R.string.usage_breaker));
                // The preview video uses the leisure state's video options; the learn-more link
                // pairs the feature description with a help article.
                SheetHelpers.addVideoItem(bottomSheet2, VideoSource.of("https://videos.launcher.example/usage_breaker_preview.mpd"), leisureState.videoOptions);
                bottomSheet2.addLearnMoreLink(sheetContext2.getText(R.string.usage_breaker_description), "https://help.launcher.example/article/181-usage-breaker");
                // The select-apps action passes the current enabled flag and state to a
                // WeatherWidgetBinder with case 1, and shows the description built above.
                SheetHelpers.addActionItem(bottomSheet2, new Object(), sheetContext2.getText(R.string.select_leisure_apps), description, bottomSheet2.resolveIcon(R.drawable.ic_ip_act_check_circle), new WeatherWidgetBinder(enabled, leisureState, 1), false, 976);
                boolean hasFilter = leisureState.filter != null;
                SelectionHandler selectionHandler = new SelectionHandler(leisureState, null, 1);
                // The button is marked as filtered only when the leisure state has a filter set.
                bottomSheet2.addStatefulButton(leisureState.repository, leisureState.options, hasFilter, null, selectionHandler);
                return unit;
            }
            case 21: {
                DialogBuilder dialogBuilder7 = (DialogBuilder) input;
                dialogBuilder7.setTitle(dialogBuilder7.context.getText(R.string.analytics_request_data));
                // The host is made non-cancelable while the data request loads, so the dialog
                // cannot be dismissed by the usual cancel actions.
                dialogBuilder7.host.cancelable = false;
                dialogBuilder7.setLoadingView(new LoadingViewAction((AppListRepository) payload, null, 5));
                return unit;
            }
            case 22:
                // Opens the system date settings through the payload's host, passing the clicked
                // view along.
                IntentLauncher.startActivityFrom(new Intent("android.settings.DATE_SETTINGS"), ((DateSettingsLauncher) payload).host, (View) input);
                return unit;
            case 23: {
                DialogBuilder dialogBuilder8 = (DialogBuilder) input;
                WallpaperCollectionCompanion wallpaperCollectionCompanion = WallpaperCollectionActivity.Companion;
                BaseLauncherActivity context7 = dialogBuilder8.context;
                dialogBuilder8.setTitle(context7.getText(R.string.error_no_network_v2));
                IntentLauncher.setIcon(dialogBuilder8, R.drawable.ic_ip_act_no_internet_connection, 6);
                IntentLauncher.setPositiveButton(dialogBuilder8, DialogTexts.withMessage(context7, R.string.error_no_network_description, dialogBuilder8, 6, R.string.button_okay), null, false, false, null, 62);
                // Dismissing the dialog runs a DismissListener with case 8 over the value
                // provider.
                dialogBuilder8.setOnDismissListener(new DismissListener(8, (ValueProvider) payload));
                return unit;
            }
            case 24: {
                ImageRequestBuilder requestBuilder = (ImageRequestBuilder) input;
                OptionKey defaultKey = ImageOptionKeys.defaults;
                ImageOptions options = requestBuilder.getOptions();
                // Crossfade is turned off in the request's option map before the shared defaults
                // are applied, and then the theme item callback is attached.
                options.values.put(ImageOptionKeys.crossfade, Boolean.FALSE);
                RequestDefaults.apply(requestBuilder);
                requestBuilder.callback = new VariantHolder(27, (ThemeItemViewHolder) payload);
                return unit;
            }
            case 25: {
                ImageRequestBuilder requestBuilder2 = (ImageRequestBuilder) input;
                OptionKey defaultKey2 = ImageOptionKeys.defaults;
                ImageOptions options2 = requestBuilder2.getOptions();
                // Same setup as case 24, but the callback wraps the wallpaper item instead.
                options2.values.put(ImageOptionKeys.crossfade, Boolean.FALSE);
                RequestDefaults.apply(requestBuilder2);
                requestBuilder2.callback = new WallpaperCallback((WallpaperItem) payload);
                return unit;
            }
            case 26: {
                String text = (String) input;
                NamedItem namedItem = (NamedItem) payload;
                // A null item counts as different. Otherwise the names are compared
                // case-insensitively under the root locale, e.g. "Maps" and "maps" give false.
                if (namedItem != null) {
                    Locale locale = Locale.ROOT;
                    if (!text.toLowerCase(locale).equals(namedItem.name.toLowerCase(locale))) {
                        differs = true;
                    }
                } else {
                    differs = true;
                }
                return Boolean.valueOf(differs);
            }
            case 27: {
                String query = (String) input;
                UrlTemplate urlTemplate = (UrlTemplate) payload;
                urlTemplate.getClass();
                // The query is normalized, URI-encoded and passed as the single format argument,
                // e.g. "a b" encodes to "a%20b" if normalizing leaves it unchanged.
                Object[] formatArgs = Arrays.copyOf(new Object[]{Uri.encode(InitialLetterUtil.normalize(query).toString())}, 1);
                String url = String.format(urlTemplate.pattern, formatArgs);
                // The item keeps the raw query as its name, not the encoded form.
                return new NamedItem(query, url);
            }
            case 28:
                // True when the widget provider's package equals the package in the payload.
                return Boolean.valueOf(Equality.areEqual(((AppWidgetProviderInfo) input).provider.getPackageName(), ((ProfileQuery) payload).packageName));
            default:
                // Compares the reference's current target with the payload; any caseId not handled
                // above ends here.
                return Boolean.valueOf(Equality.areEqual(((WeakReference) input).get(), (ReferencedItem) payload));
        }
    }
}

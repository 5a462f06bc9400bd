/*
 * Routes a single two-argument callback to one of many behaviours, picked by an integer kind that
 * is fixed when the object is built, together with a payload whose type depends on that kind. Each
 * call to invoke casts the two arguments and the payload to the types its kind expects. It then
 * either acts at once (starting an intent, tinting a button, writing a preference, rebuilding a
 * tile list) or starts a coroutine block in a scope taken from the payload or the sheet. Most
 * kinds return a shared unit result, while a few return a created object, a boolean or a running
 * count. Apart from the two final fields, no state is kept between calls.
 */
package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import np.NPFog;

/**
 * Immutable dispatcher: the kind and payload are set once, so one instance always runs the same
 * branch and the behaviour cannot change after construction.
 */
public final class ActionDispatcher2 implements TwoArgFunction {
    /**
     * Chooses the switch branch, with cases 0 to 28 handled explicitly and every other value
     * falling to the purchase branch at the end.
     */
    public final int kind;

    /**
     * Its runtime type must match what the chosen kind casts it to, or invoke throws
     * ClassCastException. For example, kind 14 needs a HomeFragment and kind 5 a CalendarHost.
     */
    public final Object payload;

    public ActionDispatcher2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The meaning of both arguments depends on kind. Usually p1 is the owning item, sheet or view
     * and p2 is the clicked view or a result, but kinds 3, 18 and 26 use them for a context,
     * registry parameters and a fold accumulator.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only kind 15 sets this. It stays false unless the explicit launch gets through without
        // throwing.
        boolean launched = false;
        // Only kind 26 uses this, to hold the job where the ancestor walk stopped. It stays null
        // if the walk runs out of parents.
        kotlinx.coroutines.Job requestJob = null;
        UnitResult unitResult = UnitResult.INSTANCE;
        Object obj = this.payload;
        switch (kind) {
            case 0: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                DockController dockController = (DockController) obj;
                // The click is not handled here: the work goes to a coroutine block in the
                // controller's own scope, so it runs under that scope's lifetime. The same pattern
                // is used by kinds 1, 6, 8, 10, 11, 19, 23 and the default branch.
                CoroutineLauncher3.launch(dockController.scope, null, new DockActionBlock(dockController, null), 3);
                return unitResult;
            }
            case 1: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                ThemeController themeController = (ThemeController) obj;
                CoroutineLauncher3.launch(themeController.scope, null, new ThemeActionBlock(themeController, null), 3);
                return unitResult;
            }
            case 2: {
                ActivityHost host = (ActivityHost) p1;
                View view = (View) p2;
                AbstractIconItem item = (AbstractIconItem) obj;
                // The intent comes from the item's lazily held value and may be null. In that case
                // the user sees the generic unknown-error message instead of a launch.
                Intent value = (Intent) item.usageStatsLauncher.getValue();
                Context context = item.context;
                if (value != null) {
                    IntentLauncher.launch(value, context, view);
                } else {
                    StringUtils.showMessage(context, R.string.error_unknown, context, 0);
                }
                return unitResult;
            }
            case 3: {
                ActivityContext activityContext = (ActivityContext) p1;
                ScopeHolder scopeHolder = (ScopeHolder) p2;
                Creator creator = ((CreatorHolder) obj).creator;
                // Nothing is launched here. A new result object is built from the context, scope
                // holder and creator and returned to the caller in place of the unit result.
                return new CreatorResult(scopeHolder, activityContext, creator);
            }
            case 4: {
                SheetDialog sheet = (SheetDialog) p1;
                // Only a positive sheet result does anything. Any other result leaves the
                // onboarding flag and cache alone and just returns unit.
                if ((ActionSetupResult) p2 == ActionSetupResult.POSITIVE) {
                    OnboardingResultHandler handler = (OnboardingResultHandler) obj;
                    ((OnboardingManager) handler.onboardingManager).setFlag(true, 8L);
                    ResultCache cache = handler.state.cache;
                    handler.onResult(new CacheResult(cache));
                }
                return unitResult;
            }
            case 5: {
                View view = (View) p1;
                TimeEvent event = (TimeEvent) p2;
                CalendarLinks links = CalendarEventItem.Companion;
                long time = event.startTime;
                // Calling getClass on the companion throws NullPointerException if it is null, so
                // this works as a non-null check before the URI is built.
                links.getClass();
                // Opens the system calendar at the event's time.
                Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
                builder.appendPath("time");
                ContentUris.appendId(builder, time);
                Uri uri = builder.build();
                Intent intent = new Intent("android.intent.action.VIEW").setData(uri);
                CalendarHost calendarHost = (CalendarHost) obj;
                IntentLauncher.launch(intent, calendarHost.context, view);
                // The host is refreshed right after the launch request, whether or not the
                // calendar app actually opened.
                calendarHost.refresh();
                return unitResult;
            }
            case 6: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                CalendarEventsController calendarEventsController = (CalendarEventsController) obj;
                CoroutineLauncher3.launch(calendarEventsController.mainScope, null,
                        new CalendarEventsActionBlock(calendarEventsController, null), 3);
                return unitResult;
            }
            case 7: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                Notifier notifier = (Notifier) obj;
                // The notifier passes itself to its own callback, so the callback receives the
                // full notifier rather than the clicked view or item.
                notifier.callback.onResult(notifier);
                return unitResult;
            }
            case 8: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                SearchController searchController = (SearchController) obj;
                CoroutineLauncher3.launch(searchController.scope, null, new SearchActionBlock(searchController, null), 3);
                return unitResult;
            }
            case 9: {
                SheetDialog sheet = (SheetDialog) p1;
                // The view is cast to FloatingActionButton, so the layout must contain one under
                // this id or the cast fails.
                ImageView view = (FloatingActionButton) ((View) p2).findViewById(NPFog.d(2143030946));
                ColorPalette palette = ((ThemeManager) ((FabSettings) obj).theme).getPalette();
                // The icon is tinted with the palette's on-primary colour and the background with
                // its primary colour, which keeps the icon contrasting against the button fill.
                view.getDrawable().setTint(palette.onPrimary);
                androidx.core.view.ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(palette.primary));
                return unitResult;
            }
            case 10: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                WellbeingSurveyManager wellbeingSurveyManager = (WellbeingSurveyManager) obj;
                CoroutineLauncher3.launch(wellbeingSurveyManager.scope, null,
                        new WellbeingSurveyActionBlock(wellbeingSurveyManager, null), 3);
                return unitResult;
            }
            case 11: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                FlowHolder flowHolder = (FlowHolder) obj;
                CoroutineLauncher3.launch(flowHolder.scope, null, new FlowActionBlock(flowHolder, null), 3);
                return unitResult;
            }
            case 12: {
                SheetDialog sheet = (SheetDialog) p1;
                View view = (View) p2;
                AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
                TextView contentView = (TextView) view.findViewById(R.id.content_text_view);
                DatabaseShortcutItem action = (DatabaseShortcutItem) obj;
                // The icon loads asynchronously in the sheet's scope, while the label text below
                // is set at once, so the text can appear before the icon.
                IconLoadBlock block = new IconLoadBlock(action, view, iconView, null);
                CoroutineLauncher3.launch(sheet.scope, null, block, 3);
                contentView.setText(action.label);
                return unitResult;
            }
            case 13: {
                SheetDialog sheet = (SheetDialog) p1;
                ViewGroup group = (ViewGroup) ((View) p2).findViewById(R.id.content_wrapper);
                TextView headerView = (TextView) group.findViewById(R.id.header_text_view);
                ImageView iconView = (ImageView) group.findViewById(R.id.icon_image_view);
                AppCompatTextView enabledPreview = (AppCompatTextView) group.findViewById(NPFog.d(2143031060));
                FontManager fontManager = (FontManager) obj;
                FontSet fontSet = fontManager.fontSet;
                // The enabled preview uses the body typeface and the disabled preview uses the
                // title typeface, so the two differ in font while sharing the same sender prefix.
                enabledPreview.setTypeface((fontSet == null ? null : fontSet).body.typeface);
                // Joins the sender string with the enabled-preview string through the dot
                // concatenation resource. The disabled preview repeats this with its own second
                // string.
                enabledPreview.setText(DialogMessageFactory.format(sheet.context, R.string.concatenation_dot,
                        R.string.notification_onboarding_button_preview_sender,
                        R.string.font_hybrid_mode_enabled_preview, null, null, 24));
                AppCompatTextView disabledPreview = (AppCompatTextView) group.findViewById(NPFog.d(2143031061));
                FontSet fontSet2 = fontManager.fontSet;
                disabledPreview.setTypeface((fontSet2 == null ? null : fontSet2).title.typeface);
                disabledPreview.setText(DialogMessageFactory.format(sheet.context, R.string.concatenation_dot,
                        R.string.notification_onboarding_button_preview_sender,
                        R.string.font_hybrid_mode_disabled_preview, null, null, 24));
                // The wrapper is made fully transparent before the block starts, and the block
                // receives the wrapper together with both previews, header, icon and sheet.
                group.setAlpha(0.0F);
                FontPreviewBlock block = new FontPreviewBlock(fontManager, headerView, sheet, iconView, group,
                        enabledPreview, disabledPreview, null);
                CoroutineLauncher3.launch(sheet.scope, null, block, 3);
                return unitResult;
            }
            case 14: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                HomeFragment fragment = (HomeFragment) obj;
                // Both the in-memory flag and the stored preference are cleared, so the tutorial
                // stays hidden now and on any later read of that preference.
                fragment.showMostUsedTutorial = false;
                DialogMessages.putBoolean(fragment.preferences,
                        "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
                return unitResult;
            }
            case 15: {
                View view = (View) p1;
                IndexedItem indexedItem = (IndexedItem) p2;
                // getClass throws NullPointerException on a null settings object, so a missing
                // object fails here before any intent is built.
                WeatherSettings weatherSettings = (WeatherSettings) ((ItemAdapter) obj).weatherSettings;
                weatherSettings.getClass();
                try {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    // The target is an explicit activity given by package and class name, so the
                    // launch only works if that exact component is installed.
                    intent.setClassName("uk.co.openweather", "uk.co.openweather.MainActivity");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    // This launcher throws ActivityLaunchFailedException instead of recovering on
                    // its own. That is why launched is only set to true when the call returns
                    // normally.
                    IntentLauncher.launchOrFail(intent, weatherSettings.context, view);
                    launched = true;
                } catch (ActivityLaunchFailedException e) {
                    // The weather app could not be started; report false.
                }
                // Unlike most kinds, this returns a boolean so the caller can tell whether the
                // external app opened: true on success, false when the launch failed.
                return launched;
            }
            case 16: {
                ActivityHost host = (ActivityHost) p1;
                View view = (View) p2;
                ((LauncherCallbackHandler) ((LauncherHolder) obj).handler).handleClick();
                return unitResult;
            }
            case 17: {
                SimplePurchaseSheet sheet = (SimplePurchaseSheet) p1;
                View view = (View) p2;
                ((DefaultLauncherManager) (EventHandler) obj).openDownloadPage(view);
                return unitResult;
            }
            case 18: {
                KoinRegistry registry = (KoinRegistry) p1;
                Parameters parameters = (Parameters) p2;
                // Creates the module object from the payload scope; the registry and parameters
                // arguments are cast but not used.
                return ScopeModules.create((SortScope) obj);
            }
            case 19: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                BluetoothAudioMonitor bluetoothAudioMonitor = (BluetoothAudioMonitor) obj;
                bluetoothAudioMonitor.getClass();
                // The false flag is passed straight into the toggle block, and the block runs in
                // the monitor's own scope.
                BluetoothToggleBlock block = new BluetoothToggleBlock(bluetoothAudioMonitor, false, null);
                CoroutineLauncher3.launch(bluetoothAudioMonitor.scope, null, block, 3);
                return unitResult;
            }
            case 20: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                ((TipController) obj).tipState.getClass();
                return unitResult;
            }
            case 21: {
                SheetDialog sheet = (SheetDialog) p1;
                View view = (View) p2;
                TextView headerView = (TextView) view.findViewById(R.id.header_text_view);
                ImageView iconView = (ImageView) view.findViewById(R.id.icon_image_view);
                View firstToggleGroup = (MaterialButtonToggleGroup) view.findViewById(NPFog.d(2143031082));
                View secondToggleGroup = (MaterialButtonToggleGroup) view.findViewById(NPFog.d(2143031079));
                // The header and icon start transparent, while the four views below are removed
                // from layout with visibility 8 (View.GONE), so they take up no space.
                headerView.setAlpha(0.0F);
                iconView.setAlpha(0.0F);
                // A mutable holder is made so the snapshot can be passed to the block by reference
                // and still be read or replaced inside it.
                PackActionHandler snapshotRef = new PackActionHandler();
                SettingsSnapshotCompanion companion = SettingsSnapshot.Companion;
                SettingsSection section = (SettingsSection) obj;
                SharedPreferences preferences = section.preferences;
                BaseLauncherActivity context = sheet.context;
                SettingsRepository repository = section.repository;
                companion.getClass();
                // The snapshot is built from the sheet's activity context and the section's
                // repository. The section's preferences are read just above but not passed on
                // here.
                snapshotRef.value = new SettingsSnapshot(context, repository);
                view.findViewById(NPFog.d(2143031076)).setVisibility(8);
                firstToggleGroup.setVisibility(8);
                view.findViewById(NPFog.d(2143031072)).setVisibility(8);
                secondToggleGroup.setVisibility(8);
                SettingsRevealBlock block = new SettingsRevealBlock(headerView, iconView, section, snapshotRef, null);
                CoroutineLauncher3.launch(sheet.scope, null, block, 3);
                return unitResult;
            }
            case 22: {
                SimplePurchaseSheet sheet = (SimplePurchaseSheet) p1;
                View view = (View) p2;
                ((RetryingHttpClient) (NetworkGateway) obj).retry();
                return unitResult;
            }
            case 23: {
                SlotViewItem item = (SlotViewItem) p1;
                View view = (View) p2;
                NotificationBatcher notificationBatcher = (NotificationBatcher) obj;
                BatchConfig config = notificationBatcher.batchSettings.current;
                // Reads the batch configuration that is current at click time and puts it in the
                // request, so later settings changes do not affect this flush.
                BatchRequest request = new BatchRequest(notificationBatcher, null, config);
                BatchFlushBlock block = new BatchFlushBlock(request, notificationBatcher, null);
                CoroutineLauncher3.launch(notificationBatcher.coroutineScope, null, block, 3);
                return unitResult;
            }
            case 24: {
                SheetDialog sheet = (SheetDialog) p1;
                ViewGroup group = (ViewGroup) ((View) p2).findViewById(R.id.content_wrapper);
                TextView headerView = (TextView) group.findViewById(R.id.header_text_view);
                AppCompatTextView contentView = (AppCompatTextView) group.findViewById(R.id.content_text_view);
                ImageView iconView = (ImageView) group.findViewById(R.id.icon_image_view);
                View extraView = group.findViewById(NPFog.d(2143031033));
                // The wrapper becomes transparent and the content and extra views are removed from
                // layout before the avatar block starts with references to all of them.
                group.setAlpha(0.0F);
                contentView.setVisibility(8);
                extraView.setVisibility(8);
                AvatarProcessor avatarProcessor = (AvatarProcessor) obj;
                AvatarPreviewBlock block = new AvatarPreviewBlock(avatarProcessor, iconView, group, sheet, headerView,
                        contentView, extraView, null);
                CoroutineLauncher3.launch(sheet.scope, null, block, 3);
                return unitResult;
            }
            case 25: {
                SheetDialog sheet = (SheetDialog) p1;
                ActionSetupResult result = (ActionSetupResult) p2;
                int stable = PermissionUsageActivity.$stable;
                ((PermissionUsageActivity) obj).finish();
                return unitResult;
            }
            case 26: {
                // Works as a fold step over the emitting coroutine context: p1 is the running
                // count and p2 is one context element, compared with the collector's element under
                // the same key.
                int count = (Integer) p1;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) p2;
                kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                kotlin.coroutines.CoroutineContext.Element collectElement = ((ComponentHolder) obj).collectContext.get(key);
                if (key == kotlinx.coroutines.Job.Key) {
                    // Walks up the emitting job's parents to verify it belongs to the collecting job.
                    kotlinx.coroutines.Job collectJob = (kotlinx.coroutines.Job) collectElement;
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) element;
                    // The walk stops at the collecting job itself or at the first job that is not
                    // a scope coroutine, which is taken as the nearest real ancestor; a scope
                    // coroutine without a parent ends the walk with null.
                    while (job != null) {
                        // Example: an emission from a scope coroutine whose parent is the
                        // collecting job climbs one level and stops there, so the check passes. An
                        // emission from an unrelated launched job stops at once on that job and
                        // fails.
                        if (job == collectJob || !(job instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                            requestJob = job;
                            break;
                        }
                        job = job.getParent();
                    }
                    // The check fails whenever the walk ended somewhere other than the collecting
                    // job, including when it ran out to null while the collecting job is non-null.
                    if (requestJob != collectJob) {
                        String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + requestJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    // A null collecting job that matched a null walk result passes the check but
                    // adds nothing to the count.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // Any mismatch in a non-job element sets the count to the minimum int. For
                    // example, a different dispatcher turns a count of 1 into MIN_VALUE, and later
                    // increments still leave it hugely negative, so it cannot pass as a matching
                    // count.
                    count = Integer.MIN_VALUE;
                } else {
                    // Equal elements add one. So with two context elements that both match, the
                    // count goes from 0 to 2.
                    count++;
                }
                return count;
            }
            case 27: {
                View view = (View) p1;
                ViewClickListener clickListener = ((ViewHostHolder) p2).clickListener;
                if (clickListener != null) {
                    // The dispatcher's payload view is forwarded to the listener, not the p1 view,
                    // and a missing listener makes the click do nothing.
                    clickListener.onClick((View) obj);
                }
                return unitResult;
            }
            case 28: {
                View view = (View) p1;
                TileNode item = (TileNode) p2;
                TileGroup selectedCallback = item.selectedCallback;
                // The selection state comes from the group shared by related tiles, so every tile
                // in the group sees the same value.
                boolean selected = selectedCallback.selected;
                SheetTileAdapter sheetTileAdapter = (SheetTileAdapter) obj;
                if (selected) {
                    // When the group is selected and this tile is collapsed, the list is rebuilt:
                    // each tile in the same group that is expanded, or is this tile, is replaced
                    // by its findParent result.
                    if (!item.expanded) {
                        TileList itemList = sheetTileAdapter.items;
                        ArrayList<TileNode> list = new ArrayList<>();
                        itemList.getClass();
                        int next;
                        for (int index = 0; index < itemList.size; index = next) {
                            if (index >= itemList.size) {
                                throw new NoSuchElementException();
                            }
                            next = index + 1;
                            ListEntry entry = (ListEntry) itemList.get(index);
                            TileNode other;
                            TileNode toggled;
                            if (entry instanceof TileNode
                                    && ObjectUtils.equal((other = (TileNode) entry).selectedCallback, selectedCallback)
                                    && (other.expanded || ObjectUtils.equal(entry, item))) {
                                toggled = other.findParent();
                            } else {
                                toggled = null;
                            }
                            if (toggled != null) {
                                list.add(toggled);
                            }
                        }
                        // The collected parents replace the adapter's children and are then bound
                        // one by one, in the order they were found.
                        sheetTileAdapter.items.setChildren(list);
                        for (TileNode itemNode : list) {
                            itemNode.bind(sheetTileAdapter.context, view);
                        }
                    } else {
                        // An already expanded tile in a selected group is just bound again, and
                        // the list is left unchanged.
                        item.bind(sheetTileAdapter.context, view);
                    }
                } else {
                    // For an unselected group, the tile's parent is added to the list and bound.
                    // Repeated clicks therefore add another entry each time, unless add removes
                    // duplicates.
                    TileNode findParent = item.findParent();
                    sheetTileAdapter.items.add(findParent);
                    findParent.bind(sheetTileAdapter.context, view);
                }
                // The listener is notified on every path through this branch, with the adapter's
                // current item list.
                sheetTileAdapter.listener.onResult(sheetTileAdapter.items);
                return unitResult;
            }
            default: {
                // Reached for every kind outside 0 to 28. The payload must be a PurchaseController
                // and p1 a SimplePurchaseSheet, whose scope runs the purchase block.
                PurchaseSheetBase sheet = (SimplePurchaseSheet) p1;
                View view = (View) p2;
                SortScope scope = sheet.scope;
                PurchaseController purchaseController = (PurchaseController) obj;
                CoroutineLauncher3.launch(scope, null, new PurchaseActionBlock(purchaseController, null), 3);
                return unitResult;
            }
        }
    }
}

/*
 * Implements a single-argument callback that picks one of about thirty unrelated behaviours by the
 * integer id given at construction, and applies it to the argument together with a stored target
 * object. Each case casts the argument and the target to the types it expects, so the id and the
 * target's type must be paired correctly when constructing; a mismatch fails with
 * ClassCastException inside apply. Most cases fill in a dialog or bottom-sheet builder passed as
 * the argument, others start coroutines, toggle flags, build request parameters or format strings.
 * Most cases return the shared unit value, while cases 0, 11, 14, 23, 25 and 27 return a computed
 * value.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import dralalio.launcher.R;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.util.SwitchCaseException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import np.NPFog;

/**
 * A single-argument callback whose behaviour is chosen by {@link #id}; {@link #target} holds the
 * object the selected callback works on.
 */
public final class ActionFunction implements ObjectFunction {
    /**
     * Selects the branch of apply; any value outside 0 to 28 falls through to the default
     * stroke-thickness branch.
     */
    public final int id;
    /**
     * Context object for the selected branch; its required runtime type differs per id, for
     * example an activity for id 1 and a file for id 15.
     */
    public final Object target;

    /**
     * Caller must pair id with a target of the type that branch casts to, since nothing is checked
     * until apply runs.
     */
    public ActionFunction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Fixes id to 2, so apply will run the stored action against the activity held in the weak
     * reference passed in.
     */
    public ActionFunction(ActivityAction action) {
        this.id = 2;
        this.target = (ActivityActionLambda) action;
    }

    @Override
    public final Object apply(Object obj) {
        // Shared unit result returned by the branches that have no meaningful value.
        UnitResult unit = UnitResult.INSTANCE;
        Object obj2 = this.target;
        switch (this.id) {
            case 0:
                // Compares by reference so a collection that contains itself prints a placeholder
                // instead of recursing into its own string form forever; all other elements go
                // through String.valueOf, which also handles null.
                return obj == ((SelfCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                ((ObjectFunction) obj).apply(new WeakReference<>((BaseLauncherActivity) obj2));
                return unit;
            case 2:
                // The reference may already be cleared, giving null, which the check below treats
                // the same as a finishing activity.
                BaseLauncherActivity baseLauncherActivity = (BaseLauncherActivity) ((WeakReference) obj).get();
                // Only run the action while the activity is still alive.
                if (!(baseLauncherActivity == null || baseLauncherActivity.isFinishing())) {
                    // The coroutine is tied to the activity's lifecycle scope, so the action is
                    // cancelled with that scope rather than outliving the screen.
                    kotlinx.coroutines.CoroutineScope scope = LifecycleScopes.of(baseLauncherActivity);
                    CoroutineLauncher3.launch(scope, null, new ActivityTask((ActivityAction) (ActivityActionLambda) obj2, baseLauncherActivity, null), 3);
                }
                return unit;
            case 3:
                DialogBuilder dialog = (DialogBuilder) obj;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.app_options_add_to_home_screen));
                AddItemActivity addItemActivity = (AddItemActivity) obj2;
                LauncherApps.PinItemRequest pinItemRequest = addItemActivity.pinItemRequest;
                if (pinItemRequest == null) {
                    pinItemRequest = null;
                }
                // Type 1 shows the shortcut preview layout and type 2 the widget preview layout;
                // the PreviewBinder second argument differs between them (1 versus 0).
                int requestType = PinItemHelper.getRequestType(pinItemRequest);
                if (requestType == 1) {
                    dialog.setContentView(R.layout.dialog_content_shortcut_preview, new PreviewBinder(addItemActivity, 1));
                } else if (requestType != 2) {
                    LauncherApps.PinItemRequest pinItemRequest2 = addItemActivity.pinItemRequest;
                    throw new SwitchCaseException(PinItemHelper.getRequestType(pinItemRequest2 != null ? pinItemRequest2 : null));
                } else {
                    dialog.setContentView(R.layout.dialog_content_widget_preview, new PreviewBinder(addItemActivity, 0));
                }
                // The trailing 62 is passed through unchanged to setPositiveButton, as in the
                // other dialog branches.
                IntentLauncher.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                dialog.setCancelButton(null);
                return unit;
            case 4:
                Set set = (Set) obj;
                // All collaborators for the setup task come from the dependencies bundle held by
                // the target, in the order the constructor expects.
                Dependencies dependencies = (Dependencies) ((DispatcherHolder2) obj2).dependencies;
                new SetupTask(set, dependencies.modelType, dependencies.scope, dependencies.host, dependencies.database, dependencies.provider, dependencies.registry, dependencies.validator, dependencies.packageManager, dependencies.prefs);
                return unit;
            case 5:
                DialogBuilder dialog2 = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity2 = dialog2.context;
                // The message combines a title string and an explanation string through
                // DialogMessages.buildMessage.
                IntentLauncher.setMessage(dialog2, DialogMessages.buildMessage(baseLauncherActivity2, R.string.hide_apps_optimize_app_list, dialog2, R.string.hide_apps_explanation_v2), 6);
                IntentLauncher.setPositiveButton(dialog2, baseLauncherActivity2.getText(R.string.hide_apps_title), null, false, false, null, 62);
                // Only the cancel button carries a callback bound to the hide-apps host; the
                // positive button passes null.
                IntentLauncher.setNegativeButton(dialog2, baseLauncherActivity2.getText(R.string.button_cancel), new DialogCallback((HideAppsHost) obj2, null, 0), 2);
                // The dismiss listener is attached as well as the cancel callback, so closing the
                // dialog any other way still reaches the hide-apps host.
                dialog2.setOnDismissListener(new ActionDispatcher2(4, (HideAppsHost) obj2));
                return unit;
            case 6:
                ColorRequest colorRequest = (ColorRequest) obj;
                NotificationController notificationController = (NotificationController) obj2;
                ColorStore colorStore = notificationController.colorStore;
                // Two callbacks built from the same controller and request differ only in their
                // mode argument (0 and 1), and both are handed to the color store's pick call with
                // the requested color.
                ColorCallback callback = new ColorCallback(notificationController, colorRequest, 0);
                ColorCallback callback2 = new ColorCallback(notificationController, colorRequest, 1);
                colorStore.pick(colorRequest.color, callback, callback2);
                return unit;
            case 7:
                DialogBuilder dialog3 = (DialogBuilder) obj;
                // Marks the dialog as having started its action before the content is filled in.
                dialog3.actionStarted = true;
                IntentLauncher.setMessage(dialog3, DialogMessages.buildMessage(dialog3.context, R.string.deep_search, dialog3, R.string.deep_search_description), 6);
                dialog3.setOptionsFrom(((DeepSearchPrompt) obj2).options, false);
                dialog3.setCancelButton(null);
                return unit;
            case 8:
                DialogBuilder dialog4 = (DialogBuilder) obj;
                Context context2 = dialog4.context;
                dialog4.setTitle(context2.getText(R.string.app_options_edit_icon_or_name));
                // The name from the target's settings is substituted into the formatted message
                // string.
                IntentLauncher.setMessage(dialog4, context2.getString(NPFog.d(2141458289), new Object[]{((IconEditTarget) obj2).settings.name}), 6);
                IntentLauncher.setPositiveButton(dialog4, context2.getText(R.string.button_show_me_how), null, false, false, null, 62);
                return unit;
            case 9:
                ((CollectionReader) obj2).endOfCollection = true;
                return unit;
            case 10:
                DialogBuilder dialog5 = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity3 = dialog5.context;
                IntentLauncher.setMessage(dialog5, DialogMessages.buildMessage(baseLauncherActivity3, R.string.dialog_no_favorites_title, dialog5, R.string.add_to_favorites_explanation), 6);
                IntentLauncher.setPositiveButton(dialog5, baseLauncherActivity3.getText(R.string.dialog_no_favorites_positive), null, false, false, null, 62);
                // Only the negative button carries a callback bound to the favorites sheet, with
                // mode 3.
                IntentLauncher.setNegativeButton(dialog5, baseLauncherActivity3.getText(R.string.dialog_no_favorites_negative), new DialogCallback((FavoritesSheet) obj2, null, 3), 2);
                return unit;
            case 11:
                FeedBinder feedBinder = (FeedBinder) obj;
                // Delegates entirely to the target and returns whatever that function returns.
                return ((Delegate) obj2).apply(feedBinder);
            case 12:
                FeedBinder feedBinder2 = (FeedBinder) obj;
                SesameShortcutItem sesameShortcutItem = (SesameShortcutItem) obj2;
                // Looks up the adapter entry for this shortcut so the change is applied to the
                // item the adapter currently holds.
                ShortcutItem feedItem = (feedBinder2.adapter.find(sesameShortcutItem.info)).getFeedItem();
                AppInfoLoader loader = sesameShortcutItem.parent.getLoader();
                boolean isExpanded = sesameShortcutItem.isExpanded;
                // Flips bit 4096 according to the expanded state: -4097 is the complement of 4096,
                // so an expanded item with flags 4097 becomes 1, and a collapsed item with flags 1
                // becomes 4097.
                feedItem.flags = isExpanded ? feedItem.flags & -4097 : feedItem.flags | 4096;
                // Stamps the item with the loader's load time before rebinding, so the bound view
                // reflects the updated flags.
                feedItem.updatedAt = loader.loadTime;
                feedBinder2.bind(feedItem);
                return unit;
            case 13:
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                // Installs the client plugins on the request builder before tags and parameters
                // are added.
                ClientPlugins.install(requestBuilder, true);
                requestBuilder.addTag("external-purchases");
                requestBuilder.addTag("pricing");
                PricingSerializers pricingSerializers = PricingSerializers.INSTANCE;
                PricingOverviewRequest pricingOverviewRequest = (PricingOverviewRequest) obj2;
                pricingSerializers.getClass();
                // The encoder serializes the pricing request into a flat map of string parameters
                // rather than a body.
                QueryParamEncoder iconPackItems = new QueryParamEncoder(pricingSerializers);
                iconPackItems.encodeSerializableValue(PricingOverviewRequest.Companion.serializer(), pricingOverviewRequest);
                // The parameter map is a LinkedHashMap, so the query parameters are added in the
                // order the encoder wrote them.
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) iconPackItems.params).entrySet()) {
                    requestBuilder.addParam((String) entry.getKey(), (String) entry.getValue());
                }
                return unit;
            case 14:
                boolean booleanValue = (Boolean) obj;
                ToggleOwner toggleOwner = (ToggleOwner) obj2;
                LockScreenController lockScreenController = (LockScreenController) toggleOwner.controller;
                // Returns true without doing anything when the requested state already matches,
                // when the platform lacks lock-screen support, or when the switch is being turned
                // off.
                if (lockScreenController.isLockScreenActionEnabled() == booleanValue || !FeatureFlags.SUPPORTS_LOCK_SCREEN || !booleanValue) {
                    return true;
                }
                // Enabling is done asynchronously in the owner's scope; returning false leaves the
                // toggle unchanged until that task completes.
                CoroutineLauncher3.launch(toggleOwner.scope, null, new ApplyLockScreenAction(toggleOwner, null), 3);
                return false;
            case 15:
                File file = (File) obj2;
                BottomSheet sheet = (BottomSheet) obj;
                // The first action item has a null handler, so it only displays the privacy note
                // and does nothing when tapped.
                sheet.fullWidth = true;
                Context context3 = sheet.context;
                sheet.setTitle(context3.getText(R.string.share_backup));
                sheet.iconRes = R.drawable.ic_ip_act_share;
                sheet.checkable = true;
                Object obj3 = new Object();
                CharSequence text = context3.getText(R.string.backup_share_dialog_keep_it_private_title);
                SheetHelpers.addActionItem(sheet, obj3, text, context3.getText(R.string.backup_share_dialog_keep_it_private_description), sheet.resolveIcon(R.drawable.ic_ip_act_shield), null, false, 880);
                SheetHelpers.addHeader(sheet, context3.getText(R.string.header_actions));
                // The file provider maps the file to a content URI under the most specific
                // configured root that contains its canonical path; a file outside every root
                // throws IllegalArgumentException.
                Uri build = FileProvider.getUriForFile(context3, "dralalio.launcher.fileprovider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                // A generic binary MIME type lets any app that accepts arbitrary files appear as a
                // share target.
                intent.setType("application/octet-stream");
                intent.putExtra("android.intent.extra.STREAM", build);
                // Flag value 1 is the read-URI-permission grant, so the receiving app can open the
                // content URI without storage access.
                intent.addFlags(1);
                Object obj4 = new Object();
                CharSequence text2 = context3.getText(R.string.share_backup);
                SheetHelpers.addActionItem(sheet, obj4, text2, context3.getText(R.string.share_backup_description), sheet.resolveIcon(R.drawable.ic_ip_act_share), new ActionHandler2(intent, 2, sheet), false, 960);
                // Flag 65536 limits results to activities that handle the default category, the
                // ones a plain SEND intent would reach.
                Iterable<ResolveInfo> queryIntentActivities = context3.getPackageManager().queryIntentActivities(intent, 65536);
                // Targeted share intents for known cloud storage apps.
                ArrayList arrayList = new ArrayList();
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    Intent intent2;
                    // Each matching app gets a copy of the share intent restricted to its package,
                    // so the chooser is bypassed for that target.
                    if (!java.util.Arrays.asList(new String[]{"com.google.android.apps.docs", "com.microsoft.skydrive", "me.proton.android.drive", "mega.privacy.android.app", "com.nextcloud.client"}).contains(resolveInfo.activityInfo.packageName)) {
                        intent2 = null;
                    } else {
                        intent2 = new Intent(intent);
                        intent2.setPackage(resolveInfo.activityInfo.packageName);
                    }
                    if (intent2 != null) {
                        arrayList.add(intent2);
                    }
                }
                // The upload entry is only added when at least one listed app is installed; with
                // none, the sheet shows just the generic share item.
                ArrayList arrayList2 = new ArrayList(arrayList);
                if (!arrayList2.isEmpty()) {
                    SheetHelpers.addActionItem(sheet, new Object(), context3.getText(R.string.upload_backup), context3.getText(R.string.upload_backup_description), sheet.resolveIcon(R.drawable.ic_ip_cat_cloud_storage), new ActionHandler2(arrayList2, 3, sheet), false, 960);
                }
                sheet.addSecondaryButton(context3.getText(R.string.button_cancel), null);
                return unit;
            case 16:
                TextView textView = ((TextHolder) obj).textView;
                textView.setTypeface((Typeface) obj2);
                textView.setTextSize(0, textView.getResources().getDimension(R.dimen.primary_text_size));
                return unit;
            case 17:
                BottomSheet sheet2 = (BottomSheet) obj;
                // The playground sheet cannot be dismissed by tapping outside it, only through its
                // own controls.
                sheet2.cancelable = false;
                sheet2.setTitle("Haptics Playground");
                SheetHelpers.addHeader(sheet2, "Primitives");
                // Composition primitives need Android 12, so older devices get a notice instead of
                // the primitive list.
                boolean supportsPrimitives = FeatureFlags.ATLEAST_S;
                Vibrator vibrator = (Vibrator) obj2;
                if (supportsPrimitives) {
                    List asList = java.util.Arrays.asList(new PointPair[]{new PointPair("Click", 1), new PointPair("Tick", 7), new PointPair("Low Tick", 8), new PointPair("Thud", 2), new PointPair("Spin", 3), new PointPair("Slow Rise", 5), new PointPair("Quick Rise", 4), new PointPair("Quick Fall", 6)});
                    Iterable iterable = (Iterable) asList;
                    // Primitive ids are collected in list order, so index i of the support array
                    // below refers to entry i of the list.
                    ArrayList arrayList3 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
                    for (PointPair primitive : (Iterable<PointPair>) iterable) {
                        arrayList3.add(Integer.valueOf(((Number) primitive.second).intValue()));
                    }
                    int[] primitiveIds = CollectionUtils4.toIntArray(arrayList3);
                    // One query returns support flags for all primitives at once, aligned with the
                    // id array passed in.
                    boolean[] arePrimitivesSupported = CompatApi.arePrimitivesSupported(vibrator, Arrays.copyOf(primitiveIds, primitiveIds.length));
                    int size = ((Collection) asList).size();
                    for (int i2 = 0; i2 < size; i2++) {
                        PointPair pointPair = (PointPair) asList.get(i2);
                        boolean z2 = arePrimitivesSupported[i2];
                        String str2 = (String) pointPair.first;
                        int intValue = ((Number) pointPair.second).intValue();
                        // Unsupported primitives are still listed but marked "Unsupported", and
                        // the support flag is passed to addActionItem alongside the vibration
                        // action.
                        SheetHelpers.addActionItem(sheet2, str2, str2, z2 ? null : "Unsupported", new LearnMoreAction(str2, null), new VibrationAction(intValue, vibrator), z2, 848);
                    }
                } else {
                    SheetHelpers.addMessage(sheet2, "Only fully available on Android 12+", 14);
                }
                SheetHelpers.addHeader(sheet2, "Predefined Effects");
                // Predefined vibration effects require Android 10; each entry passes its effect id
                // to the vibration action.
                if (FeatureFlags.ATLEAST_Q) {
                    for (PointPair pointPair2 : (List<PointPair>) java.util.Arrays.asList(new PointPair[]{new PointPair("Click (2)", 0), new PointPair("Double Click", 1), new PointPair("Heavy Click", 5), new PointPair("Tick (2)", 2)})) {
                        String str3 = (String) pointPair2.first;
                        int intValue2 = ((Number) pointPair2.second).intValue();
                        SheetHelpers.addActionItem(sheet2, str3, str3, null, new LearnMoreAction(str3, null), new VibrationAction(intValue2, 0, vibrator), false, 980);
                    }
                } else {
                    SheetHelpers.addMessage(sheet2, "Only available on Android 10+", 14);
                }
                SheetHelpers.addHeader(sheet2, "Predefined View Effects");
                // Each entry: minimum SDK level, label, haptic feedback constant.
                for (IdTriple idTriple : (List<IdTriple>) java.util.Arrays.asList(new IdTriple[]{new IdTriple(21, "Long Press", 0), new IdTriple(21, "Clock Tick", 4), new IdTriple(23, "Context Click", 6), new IdTriple(21, "Keyboard Tap", 3), new IdTriple(27, "Keyboard Press", 3), new IdTriple(27, "Keyboard Release", 7), new IdTriple(21, "Virtual Key", 1), new IdTriple(27, "Virtual Key Release", 8), new IdTriple(27, "Text Handle Move", 9), new IdTriple(30, "Confirm", 16), new IdTriple(30, "Reject", 17), new IdTriple(30, "Gesture Start", 12), new IdTriple(30, "Gesture End", 13), new IdTriple(34, "Gesture Threshold Activate", 23), new IdTriple(34, "Gesture Threshold Deactivate", 24), new IdTriple(34, "Drag Start", 25), new IdTriple(34, "Toggle On", 21), new IdTriple(34, "Toggle Off", 22), new IdTriple(34, "Segment Tick", 26), new IdTriple(34, "Segment Frequent Tick", 27)})) {
                    int intValue3 = idTriple.first.intValue();
                    String str4 = idTriple.second;
                    int intValue4 = idTriple.third.intValue();
                    // Entries above the running SDK stay listed but show their minimum level; on
                    // SDK 30, for example, every level-34 entry reads "Only available on Android
                    // SDK 34+" while the level-30 entries are supported.
                    boolean z3 = Build.VERSION.SDK_INT >= intValue3;
                    // The feedback constant, not the label, reaches the haptic action, so entries
                    // sharing a constant produce the same feedback.
                    SheetHelpers.addActionItem(sheet2, str4, str4, z3 ? null : StringUtils.concat("Only available on Android SDK ", intValue3, "+"), new LearnMoreAction(str4, null), new ViewHapticAction(intValue4, 0), z3, 848);
                }
                return unit;
            case 18:
                DialogBuilder dialog6 = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity4 = dialog6.context;
                IntentLauncher.setMessage(dialog6, DialogMessages.buildMessage(baseLauncherActivity4, R.string.samsung_recent_gesture_title, dialog6, R.string.samsung_recent_gesture_description), 6);
                // The trailing 30 and the callback with mode 8 are passed through to
                // setPositiveButton, unlike the other dialogs that pass null and 62.
                IntentLauncher.setPositiveButton(dialog6, baseLauncherActivity4.getText(R.string.button_i_understand), null, false, false, new DialogCallback((GestureTarget) obj2, null, 8), 30);
                return unit;
            case 19:
                Args args = (Args) obj;
                HomeFragment homeFragment = (HomeFragment) obj2;
                // Clears the pending widget slot before applying the change with mode 2.
                homeFragment.pendingWidgetSlot = null;
                homeFragment.applyItemChange(args, 2);
                return unit;
            case 20:
                BottomSheet sheet3 = (BottomSheet) obj;
                sheet3.scrollable = true;
                sheet3.fullWidth = true;
                Context context4 = sheet3.context;
                sheet3.setTitle(context4.getText(R.string.anycons_explanation_dialog_title));
                // The video item is shown together with the icon sync manager's name filter.
                SheetHelpers.addVideoItem(sheet3, VideoSource.of("https://videos.launcher.example/anycons_preview.mpd"), ((IconSyncManager) obj2).nameFilter);
                SheetHelpers.addMessage(sheet3, context4.getText(R.string.anycons_description_short), 14);
                Object obj5 = new Object();
                CharSequence text3 = context4.getText(R.string.anycons_description_dialog_item_uniform_style_title);
                SheetHelpers.addActionItem(sheet3, obj5, text3, context4.getText(R.string.anycons_description_dialog_item_uniform_style_description), sheet3.resolveIcon(R.drawable.ic_ip_act_brush), null, false, 880);
                Object obj6 = new Object();
                CharSequence text4 = context4.getText(R.string.anycons_description_dialog_item_hassle_free_title);
                SheetHelpers.addActionItem(sheet3, obj6, text4, context4.getText(R.string.anycons_description_dialog_item_hassle_free_description), sheet3.resolveIcon(R.drawable.ic_ip_act_flash), null, false, 880);
                Object obj7 = new Object();
                CharSequence text5 = context4.getText(R.string.anycons_description_dialog_item_personal_touch_title);
                SheetHelpers.addActionItem(sheet3, obj7, text5, context4.getText(R.string.anycons_description_dialog_item_personal_touch_description), sheet3.resolveIcon(R.drawable.ic_ip_act_clean_up), null, false, 880);
                CharSequence text6 = context4.getText(R.string.button_learn_more);
                // The learn-more link is a message row with an attached action rather than a
                // button.
                SheetHelpers.addMessageWithAction(sheet3, text6, new LearnMoreAction(3, 0, null), 2);
                sheet3.addSecondaryButton(context4.getText(R.string.button_go_back), null);
                return unit;
            case 21:
                BottomSheet sheet4 = (BottomSheet) obj;
                Context context5 = sheet4.context;
                sheet4.setTitle(context5.getText(R.string.reset_individual_icons_title));
                // Joins the target collection into the message text, each element formatted by the
                // dispatcher with id 29.
                SheetHelpers.addMessage(sheet4, context5.getString(R.string.reset_individual_icons_message, new Object[]{CollectionUtils.joinToString((Iterable) (Collection) obj2, 6, null, new ActionDispatcher4(29))}), 14);
                // The three options are keyed by ResetAction values; only the icon-assistant
                // option carries a summary line.
                SheetHelpers.addCheckboxItem(sheet4, ResetAction.RESET, context5.getText(R.string.reset_individual_icons_button_reset), null, sheet4.resolveIcon(R.drawable.ic_ip_act_replay), null, null, false, false, null, null, 1012);
                SheetHelpers.addCheckboxItem(sheet4, ResetAction.KEEP, context5.getText(R.string.reset_individual_icons_button_keep), null, sheet4.resolveIcon(R.drawable.ic_ip_act_done), null, null, false, false, null, null, 1012);
                SheetHelpers.addCheckboxItem(sheet4, ResetAction.ENABLE_ICON_ASSISTANT, context5.getText(R.string.reset_individual_icons_button_enable_icon_assistant), context5.getText(R.string.icon_assistant_feature_auto_restore_summary), sheet4.resolveIcon(R.drawable.ic_ip_act_pen_tool), null, null, false, false, null, null, 1008);
                return unit;
            case 22:
                BottomSheet sheet5 = (BottomSheet) obj;
                Context context6 = sheet5.context;
                sheet5.setTitle(context6.getText(R.string.icon_shape));
                HomeController homeController = (HomeController) obj2;
                // When an icon pack is active, a notice is shown above the shape options.
                if (((LaunchController) homeController.launchController).getIconPackPackage() != null) {
                    SheetHelpers.addMessage(sheet5, context6.getText(R.string.icon_shape_notice), 14);
                }
                AppComponent appComponent = new AppComponent(3);
                int i6 = 0;
                // Shapes are listed in the order 2, 3, 4, 1, mapping to circle, squircle, rounded
                // rectangle and a shape with no preview icon.
                for (Object next : java.util.Arrays.asList(new Integer[]{2, 3, 4, 1})) {
                    int i7 = i6 + 1;
                    // The index is an int, so this check guards against wrap-around on very long
                    // iterations, which a four-item list never reaches.
                    if (i6 < 0) {
                        KoinGlobals.throwIndexOverflow();
                        throw null;
                    }
                    int intValue5 = ((Number) next).intValue();
                    Integer shapeIcon;
                    if (intValue5 != 1) {
                        if (intValue5 != 2) {
                            if (intValue5 != 3) {
                                if (intValue5 != 4) {
                                    // Any shape id outside 1 to 4 is rejected rather than shown
                                    // without an icon.
                                    throw new SwitchCaseException(Integer.valueOf(intValue5));
                                }
                                shapeIcon = R.drawable.ic_ip_act_rounded_rectangle;
                            } else {
                                shapeIcon = R.drawable.ic_ip_act_squircle;
                            }
                        } else {
                            shapeIcon = R.drawable.ic_ip_act_circle;
                        }
                    } else {
                        shapeIcon = null;
                    }
                    // Only shape 3 is labelled as the default, matching the preference fallback
                    // read below.
                    CharSequence summary = intValue5 == 3 ? context6.getText(R.string.option_default) : null;
                    // Shape 1 has no preview drawable, so its row gets no loader; the others load
                    // their icon with the row index.
                    SheetHelpers.addCheckboxItem(sheet5, intValue5, context6.getText(HomeController.getShapeTitle(intValue5)), summary, shapeIcon != null ? new DrawableLoader(shapeIcon, appComponent, i6, homeController, intValue5, null) : null, null, null, false, false, null, null, 1008);
                    i6 = i7;
                }
                ShapeSettings shapeSettings = (ShapeSettings) homeController.shapeSource;
                // Preselects the stored shape, falling back to 3 when nothing has been saved.
                int i8 = shapeSettings.prefs.getInt("dralalio.launcher.key.ICON_SHAPE", 3);
                sheet5.setSelectedKey(i8);
                boolean reshapeEnabled = shapeSettings.reshapeEnabled;
                // Integer.MIN_VALUE keys the reshape switch so it cannot collide with the shape
                // ids 1 to 4.
                SheetHelpers.addSwitchItem(sheet5, Integer.MIN_VALUE, context6.getText(R.string.icon_shape_reshape_toggle_title), context6.getText(R.string.icon_shape_reshape_toggle_summary), null, null, reshapeEnabled, 440);
                // The listener receives the initial shape and switch state, so it can compare the
                // user's choice against them.
                sheet5.callback = new ShapeListener(i8, reshapeEnabled, homeController);
                sheet5.showCancel = false;
                return unit;
            case 23:
                LabeledEntry labeledEntry = (LabeledEntry) obj;
                // Post-increment numbers entries from the counter's current value: with the
                // counter at 0, the first call returns "0:" followed by the name and leaves the
                // counter at 1.
                return ((kotlin.jvm.internal.Ref.IntRef) obj2).element++ + ":" + labeledEntry.name;
            case 24:
                // Opens the help article using the sheet's context; the argument is ignored.
                ToastUtils.openUrl(((BottomSheet) obj2).context, "https://help.launcher.example/article/146-invite-terms");
                return unit;
            case 25:
                SelectionArgs selectionArgs = (SelectionArgs) obj;
                CreateArgs createArgs = (CreateArgs) obj2;
                int i9 = createArgs.position;
                // Builds the request item from the creation context, the selection's first value
                // and the stored position, with mode 1.
                return new RequestItem(createArgs.context, selectionArgs.first, i9, 1);
            case 26:
                HostEvent hostEvent = (HostEvent) obj;
                ((HostContext3) obj2).handle(hostEvent);
                return unit;
            case 27:
                ((Boolean) obj).booleanValue();
                LookPreferenceScreen lookPreferenceScreen = (LookPreferenceScreen) obj2;
                ((ActivityLauncher) lookPreferenceScreen.insets).init(lookPreferenceScreen.coroutineScope);
                return true;
            case 28:
                DialogBuilder dialog7 = (DialogBuilder) obj;
                Context context7 = dialog7.context;
                dialog7.setTitle(context7.getText(R.string.pro_feature_discovered));
                // Options come from the gesture guide activity, with false as the second argument.
                dialog7.setOptionsFrom(((GestureGuideActivity) obj2).options, false);
                dialog7.setCancelButton(null);
                return unit;
            default:
                ShapeBuilder strokeBuilder = (ShapeBuilder) obj;
                // THIN adds one primitive; BOLD adds the same primitive followed by a second with
                // parameters 0.3, 1 and 150; any other thickness throws.
                switch ((IconPackConfig.Material.Thickness) obj2) {
                    case THIN:
                        strokeBuilder.addPrimitive(0.2f, 1, 0);
                        break;
                    case BOLD:
                        strokeBuilder.addPrimitive(0.2f, 1, 0);
                        strokeBuilder.addPrimitive(0.3f, 1, 150);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
        }
    }
}

/*
 * A single two-argument callback that branches on a case number fixed at construction, with
 * seventeen numbered cases plus a default. Each branch casts its two call arguments and its stored
 * target and arg to the types that branch needs. Some branches bind list rows or fill an
 * icon-and-label row, some open share or upload choosers, and several hand work to a coroutine
 * through CoroutineLauncher3.launch on a scope taken from the host or target. Every branch returns
 * the shared UnitResult.INSTANCE, and a case number paired with target or arg of the wrong type
 * fails with a ClassCastException once invoked.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Property;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.ArrayList;

import np.NPFog;

/**
 * All three fields are final and set once by a constructor, so one instance can be invoked many
 * times with the same stored target and argument.
 */
public final class ActionHandler2 implements TwoArgFunction {
    // Selects which of the actions below invoke() runs.
    public final int caseId;
    /**
     * Source of each branch's dependencies; its required type depends on caseId, for example
     * ListSection in cases 0 and 1, an Intent in case 2, and an ArrayList of Intents in case 3.
     */
    public final Object target;
    /**
     * Second stored value, also typed per case, for example the BottomSheet that supplies the
     * chooser title in cases 2 and 3, or the CharSequence text in case 13.
     */
    public final Object arg;

    /**
     * Fixed to case 13; the continuation must be a SuspendLambda, since it is cast here and cast
     * again to TwoArgFunction when case 13 runs.
     */
    public ActionHandler2(TwoArgFunction continuation, CharSequence arg) {
        caseId = 13;
        target = (SuspendLambda) continuation;
        this.arg = arg;
    }

    /**
     * caseId is not range-checked here; any value outside 0 to 16, negatives included, reaches the
     * default branch of invoke.
     */
    public ActionHandler2(Object target, int caseId, Object arg) {
        this.caseId = caseId;
        this.target = target;
        this.arg = arg;
    }

    /**
     * first and second are the runtime arguments, usually a host or view plus a binding, style or
     * measurement holder, and their meaning differs per branch; target and arg come from
     * construction.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Stays null everywhere except case 16, where it is set only if the preview image exists.
        ImageView animTarget = null;
        UnitResult result = UnitResult.INSTANCE;
        Object argValue = this.arg;
        Object targetValue = this.target;
        switch (caseId) {
            // Cases 0 and 1 differ only in casting arg to ListEntry or ListHeader, which selects
            // which bind overload of the adapter runs.
            case 0: {
                View rootView = (View) first;
                ItemBinding binding = (ItemBinding) second;
                ((ListSection) targetValue).adapter
                        .bind(binding, (ListEntry) argValue, rootView);
                return result;
            }
            case 1: {
                View rootView = (View) first;
                ItemBinding binding = (ItemBinding) second;
                ((ListSection) targetValue).adapter
                        .bind(binding, (ListHeader) argValue, rootView);
                return result;
            }
            case 2: {
                ActivityHost host = (ActivityHost) first;
                View rootView = (View) second;
                // The chooser title is read from the bottom sheet's context, so arg must be a
                // BottomSheet even though only its context is used.
                CharSequence text = ((BottomSheet) argValue).context.getText(R.string.share_backup);
                IntentLauncher.start(Intent.createChooser((Intent) targetValue, text),
                        host.activity, null);
                return result;
            }
            case 3: {
                ActivityHost host = (ActivityHost) first;
                View rootView = (View) second;
                // The stored list must hold at least one Intent, and remove(0) takes it out of
                // that list, so each call consumes one entry.
                ArrayList list = (ArrayList) targetValue;
                Intent intent = Intent.createChooser((Intent) list.remove(0),
                        ((BottomSheet) argValue).context.getText(R.string.upload_backup));
                // With stored intents A, B and C, A becomes the chooser's main intent and B and C
                // are offered first through the initial-intents extra.
                intent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) list.toArray(new Intent[0]));
                IntentLauncher.start(intent, host.activity, null);
                return result;
            }
            case 4: {
                AutocorrectSettings host = (AutocorrectSettings) first;
                TextView textView = (TextView) ((View) second).findViewById(NPFog.d(2143030923));
                android.view.animation.Interpolator interpolator = Interpolators.pressInterpolator;
                // The text starts fully transparent with the default typeface; TextRevealTask then
                // gets the view, the press interpolator and the reveal spec to run on the host
                // scope.
                textView.setTypeface(((FontManager) targetValue).loadDefaultTypeface());
                textView.setAlpha(0.0F);
                TextRevealSpec spec = (TextRevealSpec) argValue;
                TextRevealTask task = new TextRevealTask(host, textView, interpolator, spec, null);
                CoroutineLauncher3.launch(host.scope, null, task, 3);
                return result;
            }
            case 5: {
                AutocorrectSettings host = (AutocorrectSettings) first;
                View rootView = (View) second;
                AppCompatImageView iconView = (AppCompatImageView) rootView.findViewById(R.id.icon_image_view);
                ((TextView) rootView.findViewById(R.id.content_text_view))
                        .setText(((IconPackInfo2) targetValue).label);
                // The label comes from the icon pack held in target, and the drawable comes from
                // arg.
                iconView.setImageDrawable((Drawable) argValue);
                return result;
            }
            case 6: {
                ActivityHost host = (ActivityHost) first;
                BaseIconStyle style = (BaseIconStyle) second;
                ResultHolder holder = (ResultHolder) targetValue;
                // Work runs only when the new style differs from the holder's value. The holder is
                // updated before the coroutine starts, so a repeated call with the same style does
                // nothing.
                if (!style.equals(holder.value)) {
                    holder.value = style;
                    ShapeSelectionWrapper selection = (ShapeSelectionWrapper) argValue;
                    StyleChangeTask task = new StyleChangeTask(selection, host, null);
                    CoroutineLauncher3.launch(host.scope, null, task, 3);
                }
                return result;
            }
            case 7: {
                SlotViewItem item = (SlotViewItem) first;
                View rootView = (View) second;
                boolean permissionRequired = FeatureFlags.notificationPermissionRequired;
                ChannelSettings settings = (ChannelSettings) targetValue;
                // Ask for the notification permission first when it is required and not granted yet.
                if (permissionRequired && !((PermissionChecker) settings.eventSource)
                        .hasPermission("android.permission.POST_NOTIFICATIONS")) {
                    PermissionRequestTask requestTask = new PermissionRequestTask(settings, item, null);
                    CoroutineLauncher3.launch(settings.listener, null, requestTask, 3);
                } else {
                    // When no permission request is needed, a dialog opens on the repository with
                    // a DialogActionHandler wrapping the prompt callback and the settings.
                    AppRepository repository = settings.type;
                    NotificationPrompt callback = (NotificationPrompt) argValue;
                    DialogPopup.showDialog(repository, new DialogActionHandler(callback, 25, settings));
                }
                return result;
            }
            case 8: {
                PurchaseSheetBase sheet = (SimplePurchaseSheet) first;
                View rootView = (View) second;
                // The coroutine scope is derived from the sheet owner rather than taken from a
                // host field as in the other launching cases.
                kotlinx.coroutines.CoroutineScope scope = ComparisonUtils.scopeOf(sheet.owner);
                Marker8 marker = (Marker8) targetValue;
                ErrorReporter reporter = (ErrorReporter) argValue;
                CoroutineLauncher3.launch(scope, null, new PurchaseRestoreTask(marker, reporter, null), 3);
                return result;
            }
            case 9: {
                ClickEvent event = (ClickEvent) first;
                MeasureResult measureResult = (MeasureResult) second;
                TouchListener listener = (TouchListener) targetValue;
                // The value from CoroutineLauncher3.measure is divided by screen density and then
                // rounded; a result of 330 at density 2.75 stores 120 in measureResult.size.
                WidgetSize size = ((WidgetHostManager) listener.hostManager).resolveSizeInfo(event);
                measureResult.size = FloatRounding.round(CoroutineLauncher3.measure(((CellSpec) argValue).dimension,
                        size.layout) / listener.context.getResources().getDisplayMetrics().density);
                return result;
            }
            case 10: {
                ActivityHost host = (ActivityHost) first;
                View rootView = (View) second;
                IconEditorNavigator navigator = (IconEditorNavigator) targetValue;
                kotlinx.coroutines.CoroutineScope scope = navigator.scope;
                AbstractIconItem item = (AbstractIconItem) argValue;
                // The lambda builds a new WallpaperRefreshAction for each coroutine start and runs
                // it with the continuation it receives.
                CoroutineLauncher3.launch(scope, null, (s, c) -> new WallpaperRefreshAction(navigator, item, (kotlin.coroutines.Continuation) c).run((kotlin.coroutines.Continuation) c), 3);
                return result;
            }
            case 11: {
                AutocorrectSettings host = (AutocorrectSettings) first;
                View rootView = (View) second;
                AppCompatImageView iconView = (AppCompatImageView) rootView.findViewById(R.id.icon_image_view);
                ((TextView) rootView.findViewById(R.id.content_text_view))
                        .setText(((AbstractIconItem) targetValue).stringKey);
                iconView.setImageDrawable((Drawable) argValue);
                return result;
            }
            case 12: {
                ActivityHost host = (ActivityHost) first;
                View rootView = (View) second;
                BaseLauncherActivity resourceContext = host.activity;
                // Three padding values resolve the same material16 dimension and one resolves
                // material8. applyPadding receives material16 in its first three arguments and
                // material8 in its last.
                int dim16a = DialogMessageFactory.dimenPx(resourceContext, R.dimen.material16);
                int dim8 = DialogMessageFactory.dimenPx(resourceContext, R.dimen.material8);
                int dim16b = DialogMessageFactory.dimenPx(resourceContext, R.dimen.material16);
                int dim16c = DialogMessageFactory.dimenPx(resourceContext, R.dimen.material16);
                DialogMessageFactory.applyPadding(rootView, dim16b, dim16c, dim16a,
                        dim8);
                SheetDependencies deps = (SheetDependencies) targetValue;
                SheetModel model = (SheetModel) argValue;
                PreferenceStore firstDep = deps.preferenceStore;
                ClientConfig secondDep = deps.clientConfig;
                AppDataSource thirdDep = deps.dataSource;
                NetworkGateway fourthDep = deps.networkGateway;
                AccessibilityDelegate2 fifthDep = deps.accessibilityDelegate;
                SortScope stage = host.scope;
                // The dependencies are passed in a different order from the one they are read in:
                // data source, gateway and delegate come before the preference store and client
                // config.
                new SheetController(host, rootView, stage, model, false, null, thirdDep, fourthDep, fifthDep,
                        firstDep, secondDep);
                return result;
            }
            case 13: {
                AutocorrectSettings host = (AutocorrectSettings) first;
                View rootView = (View) second;
                AppCompatImageView iconView = (AppCompatImageView) rootView.findViewById(R.id.icon_image_view);
                TextView contentView = (TextView) rootView.findViewById(R.id.content_text_view);
                View dividerView = rootView.findViewById(NPFog.d(2143031065));
                SuspendLambda block = (SuspendLambda) targetValue;
                CharSequence text = (CharSequence) argValue;
                // The divider, icon and content views found under rootView, plus the stored lambda
                // and text, all go to one ContentRevealTask run on the host scope.
                ContentRevealTask task = new ContentRevealTask(dividerView, (TwoArgFunction) block, rootView,
                        iconView, contentView, text, null);
                CoroutineLauncher3.launch(host.scope, null, task, 3);
                return result;
            }
            case 14: {
                ActivityHost host = (ActivityHost) first;
                View rootView = (View) second;
                OnboardingController controller = (OnboardingController) targetValue;
                OnboardingState state = controller.state;
                OnboardingDependencies deps = controller.dependencies;
                Tagged tagged = deps.tagged;
                ResultCache cache = deps.cache;
                // The screen is replaced before the sheet's selected value is submitted to
                // preferences, and the controller is deactivated last.
                state.replaceScreen(new NextScreen(tagged, cache));
                CoroutineLauncher2.submit(controller.preferences,
                        ((BottomSheet) argValue).selectedValue, false, null, 4);
                controller.setActive(false);
                return result;
            }
            case 15: {
                SlotViewItem item = (SlotViewItem) first;
                View rootView = (View) second;
                SlotController controller = (SlotController) targetValue;
                kotlinx.coroutines.CoroutineScope scope = controller.scope;
                SlotAction action = (SlotAction) argValue;
                // The task receives the controller, the stored action and the slot item that was
                // clicked, and runs on the controller's own scope.
                CoroutineLauncher3.launch(scope, null,
                        new SlotActionTask(controller, action, item, null), 3);
                return result;
            }
            case 16: {
                View rootView = (View) first;
                WallpaperEntry entry = (WallpaperEntry) second;
                WallpaperCollectionActivity hostActivity = ((WallpaperCollectionAdapter) targetValue).hostActivity;
                // Stopping the scroll keeps the list still while the preview transition runs.
                // Enabling secondaryToggle makes that callback receive back presses.
                hostActivity.hasPendingLayout = false;
                RecyclerView wallpaperList = hostActivity.wallpaperList;
                (wallpaperList == null ? null : wallpaperList).stopScroll();
                androidx.activity.OnBackPressedCallback toggle = hostActivity.secondaryToggle;
                (toggle == null ? null : toggle).setEnabled(true);
                // The chosen wallpaper is saved on the activity, and its thumbnail view becomes
                // the source of the transition.
                ImageView iconView = (hostActivity.selectedWallpaper = (WallpaperItem) argValue).imageView;
                // The animated path runs only when the thumbnail already shows a
                // WallpaperDrawable; otherwise a dialog opens through a UiActionDispatcher
                // wrapping a SwitchTask.
                if (FloatRounding.drawableOf(iconView) != null
                        && FloatRounding.drawableOf(iconView) instanceof WallpaperDrawable) {
                    ImageView preview = hostActivity.previewImage;
                    ImageView previewTarget = preview == null ? null : preview;
                    float previewWidth = (preview == null ? null : preview).getWidth();
                    View previewView = hostActivity.previewImage;
                    // The preview's width-to-height ratio is passed to the image load; a 1080 by
                    // 2160 preview gives 0.5.
                    Float aspectRatio = previewWidth / (previewView == null ? null : previewView).getHeight();
                    WallpaperInfo info = entry.info;
                    // Wallpaper info is loaded into the preview with a ListWrapperRunnable
                    // callback, and the returned result is later handed to the animation-end
                    // callback.
                    ImageResult loadResult = IntValue.loadInto(previewTarget, info, 2, null, aspectRatio,
                            new ListWrapperRunnable(hostActivity, 5, info), 4);
                    ImageView previewImage = hostActivity.previewImage;
                    if (previewImage != null) {
                        animTarget = previewImage;
                    }
                    ActivityCallback onAnimationEnd = new ActivityCallback(hostActivity, 11, loadResult);
                    // Bounds map the thumbnail's on-screen area onto the preview target, giving
                    // start bounds, end bounds, clip bounds and a start scale.
                    TransitionBounds bounds = ComparisonUtils.computeCropTransform(iconView, animTarget);
                    // A top-left pivot means scaling keeps the view's top-left corner at its X and
                    // Y, so the X and Y animators can follow the rect corners directly.
                    animTarget.setPivotX(0.0F);
                    animTarget.setPivotY(0.0F);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // This is 16 dp converted to pixels and then divided by startScale before
                    // going to the clip animator; at density 3 and start scale 0.25 that is 48 /
                    // 0.25 = 192.
                    float scaledPadding = 16 * animTarget.getResources().getDisplayMetrics().density;
                    float startScale = bounds.scale;
                    RectF fromRect = bounds.clipBounds;
                    RectF toRect = bounds.endBounds;
                    AnimatorSet.Builder builder = animatorSet.play(ComparisonUtils.createClipAnimator(animTarget, fromRect, toRect,
                            scaledPadding / startScale, 0.0F));
                    Property property = View.X;
                    RectF startRect = bounds.startBounds;
                    // Position moves from the start bounds' corner to the end bounds' corner while
                    // scale grows from startScale to 1, so the preview ends at full size.
                    builder.with(ObjectAnimator.ofFloat(animTarget, property, new float[]{startRect.left, toRect.left}));
                    builder.with(ObjectAnimator.ofFloat(animTarget, View.Y, new float[]{startRect.top, toRect.top}));
                    builder.with(ObjectAnimator.ofFloat(animTarget, View.SCALE_X, new float[]{startScale, 1.0F}));
                    builder.with(ObjectAnimator.ofFloat(animTarget, View.SCALE_Y, new float[]{startScale, 1.0F}));
                    // When the set ends, an ActivityCallback holding the image load result runs.
                    animatorSet.addListener(new AnimationEndListener(animTarget, 0, onAnimationEnd));
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    // All animators share a 300 ms decelerating timing because the duration and
                    // interpolator are set on the whole set.
                    animatorSet.setDuration(300L);
                    animatorSet.start();
                    // 0 is View.VISIBLE, so the preview is shown once the animation has started.
                    animTarget.setVisibility(0);
                } else {
                    SwitchTask switchTask = new SwitchTask(11, hostActivity);
                    DialogPopup.showDialog(hostActivity.getViewModel(),
                            new UiActionDispatcher(23, switchTask));
                }
                return result;
            }
            // Mirrors case 9 but reads the host manager through a getter and the dimension from a
            // SizeSpec; every caseId not matched above lands here.
            default: {
                ClickEvent event = (ClickEvent) first;
                MeasureResult measureResult = (MeasureResult) second;
                ConfigSource source = (ConfigSource) targetValue;
                WidgetSize size = ((WidgetHostManager) source.getHostManager()).resolveSizeInfo(event);
                SizeSpec sizeInfo = (SizeSpec) argValue;
                kotlin.ranges.IntRange category = size.layout;
                measureResult.size = FloatRounding.round(CoroutineLauncher3.measure(sizeInfo.dimension,
                        category) / source.context.getResources().getDisplayMetrics().density);
                return result;
            }
        }
    }
}

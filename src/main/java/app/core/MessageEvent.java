/*
 * Runs one of thirty small callbacks, chosen by a fixed caseIndex, against the single argument
 * passed to apply(). The branches fill in dialogs through DialogBuilder and IntentLauncher, list
 * the five JSON element kinds on a kotlinx descriptor builder, format one JSON object entry,
 * convert a Locale or MediaController, or add type keys to a Binding. Case 18 fills a whole
 * Registry, and on the way it creates new MessageEvent instances for cases 12 to 17 and 19 to 26,
 * pairing each with one registered binding. Every branch casts its argument without checking, and
 * any Throwable it raises reaches the caller unchanged.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.session.MediaController;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

// One function class for many small callbacks; caseIndex selects which one apply() runs.
public final class MessageEvent implements ObjectFunction {

    /**
     * Set once at construction; 0 to 28 select a named case, and any other value, negatives
     * included, runs the default branch.
     */
    public final int caseIndex;
    /**
     * Takes any int without checking it, so a wrong index silently selects the default dialog
     * branch instead of failing.
     */
    public MessageEvent(int caseIndex) { this.caseIndex = caseIndex; }

    /**
     * Side-effect branches return UnitResult.INSTANCE; only cases 0, 7, 9, 11 and 27 return a
     * computed value. If p0 is not the type the selected branch casts to, the ClassCastException
     * is passed through rethrow like any other failure.
     */
    @Override
    public final Object apply(Object p0) {
        // The whole switch sits inside this try so that every Throwable, checked or not, goes
        // through rethrow and leaves apply() as its original type rather than wrapped.
        try {
        switch (caseIndex) {
            case 0:
                // Loads the secondary box background through ParcelWriter, using the context
                // carried by the DrawableRequest argument.
                Drawable icon = ParcelWriter.loadDrawable(((DrawableRequest) p0).context, R.drawable.box_background_secondary);
                // A null from the loader is turned into an IllegalStateException here, so callers
                // never receive a null drawable.
                if (icon == null) throw new IllegalStateException("Invalid resource ID: 2131230858".toString());
                // DrawableCompat.wrap returns a drawable that works with the DrawableCompat
                // tinting calls.
                return androidx.core.graphics.drawable.DrawableCompat.wrap(icon);
            case 1:
                DialogBuilder inv = (DialogBuilder) p0;
                BaseLauncherActivity invCtx = inv.context;
                // The title and body resource ids are joined by DialogMessages.buildMessage; the
                // trailing 6 is passed through to setMessage unchanged, as in every setMessage
                // call here.
                IntentLauncher.setMessage(inv, DialogMessages.buildMessage(invCtx, R.string.invite_accepting_failed_title, inv, R.string.invite_accepting_failed_restricted), 6);
                // The only button carries a HelpLinkAction built with (3, 2); case 10 builds the
                // same action with (3, 3) for its help button.
                IntentLauncher.addButton(inv, invCtx.getText(R.string.button_learn_more), null, false, false, new HelpLinkAction(3, 2, null), 30);
                return UnitResult.INSTANCE;
            case 2:
                DialogBuilder emailDialog = (DialogBuilder) p0;
                BaseLauncherActivity emailCtx = emailDialog.context;
                IntentLauncher.setMessage(emailDialog, DialogMessages.buildMessage(emailCtx, R.string.account_please_enter_email, emailDialog, R.string.invite_provide_email), 6);
                // Gives the continue button no action object, unlike the learn-more button in case
                // 1.
                IntentLauncher.addButton(emailDialog, emailCtx.getText(R.string.button_continue), null, false, false, null, 62);
                return UnitResult.INSTANCE;
            case 3:
                DialogBuilder loadingDialog = (DialogBuilder) p0;
                loadingDialog.setTitle(loadingDialog.context.getText(R.string.loading));
                // Shows a progress indicator under the loading title.
                IntentLauncher.showProgress(loadingDialog);
                // This is cleared after the progress view is set, so the loading dialog cannot be
                // dismissed by the user and must be closed by whoever opened it.
                loadingDialog.host.cancelable = false;
                return UnitResult.INSTANCE;
            case 4:
                DialogBuilder shortcutDialog = (DialogBuilder) p0;
                BaseLauncherActivity shortcutCtx = shortcutDialog.context;
                // This combined message becomes part of the preview content below rather than the
                // dialog's main message, which is the not-default error text.
                CharSequence prefixSwitchMessage = DialogMessages.buildMessage(shortcutCtx, R.string.pref_switch_launcher, shortcutDialog, R.string.launcher_name);
                // The shortcut preview layout gets an ActionHandler2 that holds both a
                // ShortcutPreviewAction and the switch-launcher text built just above.
                shortcutDialog.setContentView(R.layout.dialog_content_shortcut_preview, new ActionHandler2(new ShortcutPreviewAction(2, null), prefixSwitchMessage));
                IntentLauncher.setMessage(shortcutDialog, shortcutCtx.getText(R.string.error_shortcut_not_default), 6);
                IntentLauncher.addButton(shortcutDialog, shortcutCtx.getText(R.string.button_okay), null, false, false, null, 62);
                // Passing null to setCancelButton leaves the okay button as the only way out that
                // this branch adds; case 10 does the same.
                shortcutDialog.setCancelButton(null);
                return UnitResult.INSTANCE;
            case 5:
                DialogBuilder defaultDialog = (DialogBuilder) p0;
                BaseLauncherActivity defaultCtx = defaultDialog.context;
                defaultDialog.setTitle(defaultCtx.getText(R.string.button_set_as_default));
                // Adds the home icon to the dialog header; the trailing 2 is passed through as
                // given.
                IntentLauncher.setHeaderIcon(defaultDialog, R.drawable.ic_ip_act_home, 2);
                IntentLauncher.setMessage(defaultDialog, defaultCtx.getText(R.string.set_default_launcher_failed_to_set_dialog_message), 6);
                // The positive button reuses the purchase retry label, and the neutral button
                // below offers "not now".
                IntentLauncher.addButton(defaultDialog, defaultCtx.getText(R.string.purchase_failed_button_retry), null, false, false, null, 62);
                IntentLauncher.addNeutralButton(defaultDialog, defaultCtx.getText(R.string.button_not_now), null, 6);
                return UnitResult.INSTANCE;
            case 6:
                // Lists the five JsonElement subtypes on a descriptor builder, each as a required
                // element with no annotations.
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder jsonRegistry = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) p0;
                ProviderFactory primitiveAccessor = new ProviderFactory(19);
                // kotlinx numbers elements in the order they are added, so JsonPrimitive gets
                // index 0, JsonNull 1, JsonLiteral 2, JsonObject 3 and JsonArray 4; reordering
                // these calls changes those indices.
                jsonRegistry.element("JsonPrimitive", new FactoryWrapper(primitiveAccessor), java.util.Collections.emptyList(), false);
                ProviderFactory nullAccessor = new ProviderFactory(20);
                jsonRegistry.element("JsonNull", new FactoryWrapper(nullAccessor), java.util.Collections.emptyList(), false);
                ProviderFactory literalAccessor = new ProviderFactory(21);
                jsonRegistry.element("JsonLiteral", new FactoryWrapper(literalAccessor), java.util.Collections.emptyList(), false);
                ProviderFactory objectAccessor = new ProviderFactory(22);
                jsonRegistry.element("JsonObject", new FactoryWrapper(objectAccessor), java.util.Collections.emptyList(), false);
                ProviderFactory arrayAccessor = new ProviderFactory(23);
                jsonRegistry.element("JsonArray", new FactoryWrapper(arrayAccessor), java.util.Collections.emptyList(), false);
                return UnitResult.INSTANCE;
            case 7:
                Map.Entry fieldEntry = (Map.Entry) p0;
                String fieldName = (String) fieldEntry.getKey();
                kotlinx.serialization.json.JsonElement fieldValue = (kotlinx.serialization.json.JsonElement) fieldEntry.getValue();
                StringBuilder fieldString = new StringBuilder();
                // JsonEscapes.appendQuoted writes the name first; then a colon and the value's
                // toString form follow, giving name, colon and value with no spaces.
                JsonEscapes.appendQuoted(fieldName, fieldString);
                fieldString.append(':').append(fieldValue);
                return fieldString.toString();
            // Case 8 calls refresh on the argument, and case 28 calls invalidate on it; neither
            // uses a return value.
            case 8:
                ((Refreshable) p0).refresh();
                return UnitResult.INSTANCE;
            case 9:
                Locale locale = (Locale) p0;
                // toLanguageTag gives the BCP 47 form, so a Locale built from "en" and "US" yields
                // "en-US".
                CharSequence languageTag = locale.toLanguageTag();
                return languageTag;
            case 10:
                DialogBuilder rootDialog = (DialogBuilder) p0;
                BaseLauncherActivity rootCtx = rootDialog.context;
                IntentLauncher.setMessage(rootDialog, DialogMessages.buildMessage(rootCtx, R.string.root_access_denied, rootDialog, R.string.root_access_denied_lock_screen_text), 6);
                IntentLauncher.addButton(rootDialog, rootCtx.getText(R.string.button_help), null, false, false, new HelpLinkAction(3,3, null), 30);
                rootDialog.setCancelButton(null);
                return UnitResult.INSTANCE;
            case 11:
                // Ignores p0 entirely, so any argument, null included, gives back the empty
                // string.
                CharSequence blank = "";
                return blank;
            case 12:
                Binding scrollbarBinding = ((Binding) p0);
                // CollectionUtils4.plus returns a collection that is assigned back to keys, so the
                // key list is replaced instead of changed in place; cases 12 to 17 and 19 to 26
                // all follow this pattern.
                scrollbarBinding.keys = CollectionUtils4.plus((Collection) scrollbarBinding.keys, TypeKeys.keyOf(ScrollbarConfig.class));
                return UnitResult.INSTANCE;
            case 13:
                Binding timerRegistry = (Binding) p0;
                timerRegistry.keys = CollectionUtils4.plus((Collection) timerRegistry.keys, TypeKeys.keyOf(TimeFormatter.class));
                return UnitResult.INSTANCE;
            case 14:
                Binding defaultsBinding = ((Binding) p0);
                defaultsBinding.keys = CollectionUtils4.plus((Collection) defaultsBinding.keys, TypeKeys.keyOf(Defaults2.class));
                return UnitResult.INSTANCE;
            case 15:
                Binding accessibilityBinding = ((Binding) p0);
                accessibilityBinding.keys = CollectionUtils4.plus((Collection) accessibilityBinding.keys, TypeKeys.keyOf(AccessibilityDelegate2.class));
                return UnitResult.INSTANCE;
            case 16:
                Binding workerBinding = ((Binding) p0);
                workerBinding.keys = CollectionUtils4.plus((Collection) workerBinding.keys, TypeKeys.keyOf(WorkerHandle.class));
                return UnitResult.INSTANCE;
            case 17:
                Binding settingsKeys = (Binding) p0;
                settingsKeys.keys = CollectionUtils4.plus((Collection) settingsKeys.keys, TypeKeys.keyOf(Settings2.class));
                return UnitResult.INSTANCE;
            case 18:
                // Registers the app's bindings in the given registry.
                Registry registry = (Registry) p0;
                // Used only below, to build the map key under which the location binding is also
                // stored for HandleSource.
                org.koin.core.qualifier.Qualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
                // The trailing 1 or 2 passed to Binding is a kind flag read by Binding itself;
                // the app-wide scope (Context2) alone gets 2, so each lookup of it builds a new instance.
                Binding dbBinding = new Binding(TypeKeys.keyOf(Database.class), new IntProvider(27), 1);
                registry.add(new BindingAction(dbBinding));
                IntProvider prefsProvider = new IntProvider(29);
                Binding prefsBinding = new Binding(TypeKeys.keyOf(SharedPreferences.class), prefsProvider, 1);
                registry.add(new BindingAction(prefsBinding));
                // A method reference stands in for a provider object here, so the app store is
                // built by ControllerBindings.appStore.
                Factory appStoreFactory = ControllerBindings::appStore;
                Binding appStoreBinding = new Binding(TypeKeys.keyOf(AppStore.class), appStoreFactory, 1);
                registry.add(new BindingAction(appStoreBinding));
                ObjectFactory cacheSrcFactory = new ObjectFactory(1);
                Binding cacheSrcBinding = new Binding(TypeKeys.keyOf(CacheSource.class), cacheSrcFactory, 1);
                registry.add(new BindingAction(cacheSrcBinding));
                ObjectFactory backupFactory = new ObjectFactory(2);
                Binding backupBinding = new Binding(TypeKeys.keyOf(BackupSettings.class), backupFactory, 1);
                registry.add(new BindingAction(backupBinding));
                // The scope provider captures the job that is current while this registration
                // runs, so the registry must be filled in the context whose job should own that
                // scope.
                SortScope parentJob = JobCanceller.current();
                // The job captured just above is handed to ActionDispatcher2 together with its
                // index, so the Context2 binding keeps a reference to that job.
                ActionDispatcher2 scopeProvider = new ActionDispatcher2(18, parentJob);
                Binding scopeBinding = new Binding(TypeKeys.keyOf(Context2.class), scopeProvider, 2);
                registry.add(new BindingAction(scopeBinding));
                IdProvider locationIdProvider = new IdProvider(22);
                Binding locationBinding = new Binding(TypeKeys.keyOf(LocationSource.class), locationIdProvider, 1);
                // DialogMessages.bind takes the registry and returns the BindingAction, which is
                // kept here because it is also stored a second time further down.
                BindingAction locationAction = DialogMessages.bind(locationBinding, registry);
                kotlin.reflect.KClass handleKey = TypeKeys.keyOf(HandleSource.class);
                // HandleSource is added to the location binding's keys before that binding is
                // stored under its second map key.
                locationBinding.keys = CollectionUtils4.plus((Collection) locationBinding.keys, handleKey);
                // The key is the full class name of HandleSource, then "::", then the root scope
                // qualifier's string form, so a lookup of HandleSource at the root scope finds the
                // location binding.
                String locationKey = org.koin.ext.KClassExtKt.getFullName(handleKey) + "::" + qualifier;
                // Writes straight into registry.bindings rather than through add, putting the same
                // action under this second key.
                registry.bindings.put(locationKey, locationAction);
                IdProvider crashReporterProvider = new IdProvider(23);
                Binding crashReporterBinding = new Binding(TypeKeys.keyOf(CrashReporter.class), crashReporterProvider, 1);
                registry.add(new BindingAction(crashReporterBinding));
                // From here on, a callback of this same class is paired with a binding through
                // ArgChecks.check and a RegisterAction; case 19 adds ThemeSettings and
                // ControllerHost to the keys and sets the binding to singleton.
                MessageEvent notifProviderCaller = new MessageEvent(19);
                IdProvider notifIdProvider = new IdProvider(13);
                Binding notifBinding = new Binding(TypeKeys.keyOf(NotificationSource.class), notifIdProvider, 1);
                BindingAction boundNotif = new BindingAction(notifBinding);
                // This binding is stored with registry.add before the check, while most paired
                // bindings below are stored through DialogMessages.bind; the EventDispatcher
                // binding follows this same add-first pattern.
                registry.add(boundNotif);
                ArgChecks.check(new RegisterAction(registry, boundNotif), notifProviderCaller);
                IdProvider localStoreProvider = new IdProvider(24);
                Binding localStoreBinding = new Binding(TypeKeys.keyOf(ItemStore.class), localStoreProvider, 1);
                registry.add(new BindingAction(localStoreBinding));
                // Case 20 adds the FileAccess key; case 21, paired next with the retrying client,
                // adds RequestClient.
                MessageEvent fileStoreCaller = new MessageEvent(20);
                IdProvider fileStoreProvider = new IdProvider(14);
                Binding fileStoreBinding = new Binding(TypeKeys.keyOf(FileStore.class), fileStoreProvider, 1);
                BindingAction boundFileStore = DialogMessages.bind(fileStoreBinding, registry);
                ArgChecks.check(new RegisterAction(registry, boundFileStore), fileStoreCaller);
                MessageEvent retryingClientCaller = new MessageEvent(21);
                IdProvider retryingClientBinding = new IdProvider(15);
                Binding retryingClientSource = new Binding(TypeKeys.keyOf(RetryingHttpClient.class), retryingClientBinding, 1);
                BindingAction boundRetryingClientSource = DialogMessages.bind(retryingClientSource, registry);
                ArgChecks.check(new RegisterAction(registry, boundRetryingClientSource), retryingClientCaller);
                ObjectFactory pmFactory = new ObjectFactory(3);
                Binding pmBinding = new Binding(TypeKeys.keyOf(PackageManager.class), pmFactory, 1);
                registry.add(new BindingAction(pmBinding));
                // Case 22 adds InsetsMarker to the launcher binding's keys, and case 23, paired
                // next, adds EventSource3 to the service source binding's keys.
                MessageEvent launcherCaller = new MessageEvent(22);
                IdProvider launcherBinding = new IdProvider(16);
                Binding launcherSource = new Binding(TypeKeys.keyOf(ActivityLauncher.class), launcherBinding, 1);
                BindingAction boundLauncherSource = DialogMessages.bind(launcherSource, registry);
                ArgChecks.check(new RegisterAction(registry, boundLauncherSource), launcherCaller);
                MessageEvent serviceSrcCaller = new MessageEvent(23);
                IdProvider serviceSrcProvider = new IdProvider(17);
                Binding serviceSourceBinding = new Binding(TypeKeys.keyOf(ServiceSource.class), serviceSrcProvider, 1);
                BindingAction boundServiceSrc = DialogMessages.bind(serviceSourceBinding, registry);
                ArgChecks.check(new RegisterAction(registry, boundServiceSrc), serviceSrcCaller);
                ObjectFactory cacheFactory = new ObjectFactory(5);
                Binding cacheBinding = new Binding(TypeKeys.keyOf(CacheInvalidator.class), cacheFactory, 1);
                registry.add(new BindingAction(cacheBinding));
                ObjectFactory updateFactory = new ObjectFactory(6);
                Binding updateBinding = new Binding(TypeKeys.keyOf(ConfigStore2.class), updateFactory, 1);
                registry.add(new BindingAction(updateBinding));
                // Go by the case index rather than the local name: case 24 adds the AppRepository
                // key to the EventDispatcher binding's keys.
                MessageEvent updateController = new MessageEvent(24);
                IdProvider updateHelperBinding = new IdProvider(18);
                Binding updateBinding2 = new Binding(TypeKeys.keyOf(EventDispatcher.class), updateHelperBinding, 1);
                BindingAction updateHelper = new BindingAction(updateBinding2);
                registry.add(updateHelper);
                ArgChecks.check(new RegisterAction(registry, updateHelper), updateController);
                // Case 25 adds Dispatcher to the ProfileSource binding's keys; case 26, used next,
                // adds both Marker7 and AnalyticsTracker to the AnalyticsManager binding's keys.
                MessageEvent shortcutManager = new MessageEvent(25);
                IdProvider shortcutBinding = new IdProvider(19);
                BindingAction shortcutBinding2 = DialogMessages.bind(new Binding(TypeKeys.keyOf(ProfileSource.class), shortcutBinding, 1), registry);
                ArgChecks.check(new RegisterAction(registry, shortcutBinding2), shortcutManager);
                MessageEvent shortcutManager2 = new MessageEvent(26);
                IdProvider shortcutBinding3 = new IdProvider(20);
                Binding shortcutBinding32 = new Binding(TypeKeys.keyOf(AnalyticsManager.class), shortcutBinding3, 1);
                BindingAction boundAnalyticsManager = DialogMessages.bind(shortcutBinding32, registry);
                ArgChecks.check(new RegisterAction(registry, boundAnalyticsManager), shortcutManager2);
                IntProvider appsProvider = new IntProvider(28);
                Binding appsBinding = new Binding(TypeKeys.keyOf(AppsProvider.class), appsProvider, 1);
                registry.add(new BindingAction(appsBinding));
                // Cases 12 to 17 are used for the next six bindings in index order:
                // ScrollbarConfig, TimeFormatter, Defaults2, AccessibilityDelegate2, WorkerHandle
                // and Settings2 go onto NetworkGateway, ActivityContext, Preferences2,
                // VisibilityController, SessionStore and ProfileStore.
                MessageEvent appsServiceBinding = new MessageEvent(12);
                IdProvider appsServiceProvider = new IdProvider(21);
                Binding appsServiceBinding2 = new Binding(TypeKeys.keyOf(NetworkGateway.class), appsServiceProvider, 1);
                BindingAction boundAppsService = DialogMessages.bind(appsServiceBinding2, registry);
                ArgChecks.check(new RegisterAction(registry, boundAppsService), appsServiceBinding);
                MessageEvent errorDialogService = new MessageEvent(13);
                IdProvider errorDialogBinding = new IdProvider(8);
                Binding errorDialogBinding2 = new Binding(TypeKeys.keyOf(ActivityContext.class), errorDialogBinding, 1);
                BindingAction boundErrorDialogBinding = DialogMessages.bind(errorDialogBinding2, registry);
                ArgChecks.check(new RegisterAction(registry, boundErrorDialogBinding), errorDialogService);
                MessageEvent dialogBuilder = new MessageEvent(14);
                IdProvider prefsBinding2 = new IdProvider(9);
                Binding prefsBinding2b = new Binding(TypeKeys.keyOf(Preferences2.class), prefsBinding2, 1);
                BindingAction boundPrefsBinding2b = DialogMessages.bind(prefsBinding2b, registry);
                ArgChecks.check(new RegisterAction(registry, boundPrefsBinding2b), dialogBuilder);
                MessageEvent errorReporter = new MessageEvent(15);
                IdProvider errorReporterBinding2 = new IdProvider(10);
                Binding errorReporterBinding = new Binding(TypeKeys.keyOf(VisibilityController.class), errorReporterBinding2, 1);
                BindingAction boundErrorReporter = DialogMessages.bind(errorReporterBinding, registry);
                ArgChecks.check(new RegisterAction(registry, boundErrorReporter), errorReporter);
                MessageEvent sessionTracker = new MessageEvent(16);
                IdProvider sessionBinding = new IdProvider(11);
                Binding sessionBinding2 = new Binding(TypeKeys.keyOf(SessionStore.class), sessionBinding, 1);
                BindingAction boundSessionBinding = DialogMessages.bind(sessionBinding2, registry);
                ArgChecks.check(new RegisterAction(registry, boundSessionBinding), sessionTracker);
                // The TimeReceiver binding is added directly and gets no key callback, so it
                // answers only to its own type.
                IdProvider timeReceiverBinding = new IdProvider(25);
                Binding timeReceiverBinding2 = new Binding(TypeKeys.keyOf(TimeReceiver.class), timeReceiverBinding, 1);
                registry.add(new BindingAction(timeReceiverBinding2));
                MessageEvent fileLoader = new MessageEvent(17);
                IdProvider filePrefsBinding = new IdProvider(12);
                BindingAction filePrefsBinding2 = DialogMessages.bind(new Binding(TypeKeys.keyOf(ProfileStore.class), filePrefsBinding, 1), registry);
                ArgChecks.check(new RegisterAction(registry, filePrefsBinding2), fileLoader);
                // Returned only after every binding above has been added; if any step throws, the
                // bindings already added stay in the registry.
                return UnitResult.INSTANCE;
            case 19:
                Binding themeBinding = ((Binding) p0);
                themeBinding.keys = CollectionUtils4.plus((Collection) themeBinding.keys, TypeKeys.keyOf(ThemeSettings.class));
                themeBinding.keys = CollectionUtils4.plus((Collection) themeBinding.keys, TypeKeys.keyOf(ControllerHost.class));
                // Case 19 is the only branch that sets singleton, and it does so after adding both
                // keys.
                themeBinding.singleton = true;
                return UnitResult.INSTANCE;
            case 20:
                ((Binding) p0).keys = CollectionUtils4.plus((Collection) ((Binding) p0).keys, TypeKeys.keyOf(FileAccess.class));
                return UnitResult.INSTANCE;
            case 21:
                ((Binding) p0).keys = CollectionUtils4.plus((Collection) ((Binding) p0).keys, TypeKeys.keyOf(RequestClient.class));
                return UnitResult.INSTANCE;
            case 22:
                Binding insetsBinding = ((Binding) p0);
                insetsBinding.keys = CollectionUtils4.plus((Collection) insetsBinding.keys, TypeKeys.keyOf(InsetsMarker.class));
                return UnitResult.INSTANCE;
            case 23:
                ((Binding) p0).keys = CollectionUtils4.plus((Collection) ((Binding) p0).keys, TypeKeys.keyOf(EventSource3.class));
                return UnitResult.INSTANCE;
            case 24:
                Binding repositoryBinding = ((Binding) p0);
                repositoryBinding.keys = CollectionUtils4.plus((Collection) repositoryBinding.keys, TypeKeys.keyOf(AppRepository.class));
                return UnitResult.INSTANCE;
            case 25:
                Binding dispatcherBinding = ((Binding) p0);
                dispatcherBinding.keys = CollectionUtils4.plus((Collection) dispatcherBinding.keys, TypeKeys.keyOf(Dispatcher.class));
                return UnitResult.INSTANCE;
            // Adds two keys, so the binding can be found under both Marker7 and AnalyticsTracker
            // as well as its own type.
            case 26:
                ((Binding) p0).keys = CollectionUtils4.plus((Collection) ((Binding) p0).keys, TypeKeys.keyOf(Marker7.class));
                ((Binding) p0).keys = CollectionUtils4.plus((Collection) ((Binding) p0).keys, TypeKeys.keyOf(AnalyticsTracker.class));
                return UnitResult.INSTANCE;
            case 27:
                MediaController mediaController = (MediaController) p0;
                // Hands the controller to IntentLauncher.toMediaState and returns whatever that
                // builds.
                return IntentLauncher.toMediaState(mediaController);
            // Case 28 only calls invalidate on the argument and returns UnitResult.INSTANCE.
            case 28:
                ((Invalidatable) p0).invalidate();
                return UnitResult.INSTANCE;
            default:
                // Reached by caseIndex 29 and by every other value outside 0 to 28, so p0 must be
                // a DialogBuilder in all those cases.
                DialogBuilder accountsDialog = (DialogBuilder) p0;
                Context ctx = accountsDialog.context;
                accountsDialog.setTitle(ctx.getText(R.string.support_dialog_treat_google_accounts_as_one_question));
                SpannableStringBuilder spannable2 = new SpannableStringBuilder();
                StyleSpan boldSpan = new StyleSpan(1);
                // The builder is still empty, so this is always 0 and the span below begins at the
                // very start of the message.
                int startOfSpan = spannable2.length();
                ((Appendable) spannable2).append(ctx.getText(R.string.support_dialog_treat_google_accounts_as_one_warning)).append('\n');
                // The style span covers the warning text and its trailing newline only; with a
                // 20-character warning it spans 0 to 21, and the description appended next stays
                // unstyled.
                spannable2.setSpan(boldSpan, startOfSpan, spannable2.length(), 17);
                ((Appendable) spannable2).append(ctx.getText(R.string.support_dialog_treat_google_accounts_as_one_warning_description)).append('\n');
                // Copies the builder into an immutable SpannedString, so later changes to the
                // builder would not reach the dialog.
                SpannedString message = new SpannedString(spannable2);
                IntentLauncher.setMessage(accountsDialog, message, 6);
                // Yes is the positive button and No the neutral one; neither is given an action
                // object here.
                IntentLauncher.addButton(accountsDialog, ctx.getText(R.string.button_yes), null, false, false, null, 62);
                IntentLauncher.addNeutralButton(accountsDialog, ctx.getText(R.string.button_no), null, 6);
                return UnitResult.INSTANCE;
        }
        } catch (Throwable t) { throw rethrow(t); }
    }

    /**
     * The generic throws clause lets any Throwable, checked ones included, leave without being
     * declared or wrapped; nothing is ever returned, and the caller's throw only gives the catch
     * block an abrupt end as Java requires.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

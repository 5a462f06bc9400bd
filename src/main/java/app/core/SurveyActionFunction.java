/*
 * Bundles many unrelated one-argument operations into a single ObjectFunction, where the caseId
 * fixed in the constructor picks the branch that apply runs. Branches turn an Intent into a URI
 * string without newlines, format a byte as hex, and read fields of icon items and shortcut lists.
 * Others fill dialog builders with titles, icons, messages and buttons, build a survey answer
 * label or a text question, and lay out a label writer. Case 11 registers bindings for many
 * components in a Registry, and for thirteen of them it creates more instances of this class with
 * cases 12 to 24, whose only job is to append one extra interface key to a Binding's keys. Most
 * branches return the shared UnitResult; the rest return a string, a Boolean, a question object or
 * null.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.util.exception.EntityException;

import java.util.Arrays;
import java.util.Collection;

/**
 * Instances keep no state but the final caseId, so one instance can be reused for any number of
 * apply calls and gives the same branch each time.
 */
public final class SurveyActionFunction implements ObjectFunction {
	/**
	 * Values 0 to 28 each have their own case. Any other value, negative ones included, runs the
	 * default branch, which expects a LabelWriter.
	 */
	public final int caseId;

	/**
	 * No range check is made here; an id with no case of its own only shows up when apply runs and
	 * falls into the default branch.
	 */
	public SurveyActionFunction(int caseId) {
		this.caseId = caseId;
	}

	/**
	 * Each branch casts input to the type it needs, so the wrong input type for this instance's
	 * caseId fails with ClassCastException at the cast. Cases 2 and 7 never read input at all.
	 */
	@Override
	public final Object apply(Object input) {
		// UnitResult.INSTANCE is fetched once and returned by every branch that has no value to
		// give back.
		UnitResult unit = UnitResult.INSTANCE;
      switch(this.caseId) {
         case 0: {
            // toUri with flags 0 encodes the intent with Intent's default URI format; the string,
            // not the Intent, is this branch's result.
            String uri = ((Intent)input).toUri(0);
            // A URI that contains a newline is not returned; the branch throws EntityException
            // instead. Any other URI is returned unchanged.
            if(InitialLetterUtil.containsText(uri, "\n", false)) {
               throw new EntityException("Intent contains separator", (Throwable)null);
            }

            return uri;
         }
         case 1: {
            Byte value = (Byte)input;
            // %02x pads to at least two lowercase hex digits, and Formatter maps a negative Byte
            // into 0 to 255 first, so 10 gives "0a" and -1 gives "ff". Arrays.copyOf yields a new
            // one-element array that is passed as the varargs array.
            return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
         }
         case 2:
            // Ignores its input and only reports completion.
            return unit;
         case 3:
            // Returns the item's stringKey as is; case 28 does exactly the same.
            return ((AbstractIconItem)input).stringKey;
         case 4: {
            DialogBuilder dialog = (DialogBuilder)input;
            // Sets the notification-summary title, then shows the message that no notifications
            // are eligible, with a single okay button. The trailing showDialog arguments (null,
            // false, false, null, 62) are the same as in cases 5, 25 and 27.
            dialog.setTitle(dialog.context.getText(R.string.notification_summary));
            IntentLauncher.showDialog(dialog,
                    DialogTexts.withMessage(dialog.context,
                    R.string.notification_summary_no_eligible_notifications_info, dialog, 6, R.string.button_okay),
                    null, false, false, null, 62);
            return unit;
         }
         case 5: {
            DialogBuilder dialog = (DialogBuilder)input;
            BaseLauncherActivity activity = dialog.context;
            // Same layout as case 4 plus an icon: a thank-you title, then the heart icon, then the
            // survey thank-you message with an okay button.
            dialog.setTitle(activity.getText(R.string.thank_you));
            IntentLauncher.setIcon(dialog, R.drawable.ic_ip_act_heart, 2);
            IntentLauncher.showDialog(dialog,
                    DialogTexts.withMessage(activity, R.string.survey_thank_you, dialog, 6,
                    R.string.button_okay), null, false, false, null, 62);
            return unit;
         }
         case 6: {
            SurveyOptionResponse optionResponse = (SurveyOptionResponse)input;
            // Builds "label (hint): text", adding the hint part only when hint is non-null and the
            // text part only when response.text is non-null. For label "Other", hint "specify" and
            // text "late" the result is "Other (specify): late"; with neither it is just "Other".
            StringBuilder builder = new StringBuilder();
            SurveyOption option = optionResponse.option;
            builder.append(option.label);
            CharSequence hint = option.hint;
            if(hint != null) {
               builder.append(" (");
               builder.append(hint);
               builder.append(")");
            }

            ResponseItem response = optionResponse.response;
            if(response.text != null) {
               builder.append(": ");
               builder.append(response.text);
            }

            return builder.toString();
         }
         case 7:
            // Returns null, not the unit value, whatever the input.
            return null;
         case 8:
            // Autoboxes to a Boolean that is true only when state is exactly 5; case 9 runs the
            // identical test.
            return ((ShownShortcutList)input).state == 5;
         case 9:
            return ((ShownShortcutList)input).state == 5;
         case 10:
            // True only when the list's mode is exactly 1.
            return ((ShownShortcutList)input).mode == 1;
         case 11: {
            // Registers every component; those with extra bound types get them from cases 12 to 24.
            Registry registry = (Registry)input;
            // Each definition object is built with an int, and within this branch no definition
            // class gets the same int twice; for example ServiceDefinitions takes 28 here and 9
            // for the error reporter. Every Binding here takes 1 as its third argument.
            ServiceDefinitions settingsRepositoryDefinition = new ServiceDefinitions(28);
            Binding settingsRepositoryBinding = new Binding(ReflectionHolder.keyOf(SettingsRepository.class),
                    settingsRepositoryDefinition, 1);
            registry.add(new BindingAction(settingsRepositoryBinding));
            b.DefinitionFactory bufferManagerDefinition = new b.DefinitionFactory(8);
            Binding bufferManagerBinding = new Binding(ReflectionHolder.keyOf(BufferManager.class),
                    bufferManagerDefinition, 1);
            registry.add(new BindingAction(bufferManagerBinding));
            // The type-adding function is built before its factory is registered, and
            // ArgChecks.register applies it to that factory's binding afterwards, so the extra
            // interface key goes onto the binding that already exists.
            SurveyActionFunction errorReporterTypes = new SurveyActionFunction(18);
            ServiceDefinitions errorReporterDefinition = new ServiceDefinitions(9);
            // bindAction both creates and registers the factory and returns it, so the extra
            // type can be attached without a second register call.
            BindingAction errorReporterFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ErrorReporterImpl.class),
                    errorReporterDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, errorReporterFactory), errorReporterTypes);
            // The same three steps recur for each component with an extra key: build the
            // key-adding function, register the factory through bindAction, then hand both to
            // ArgChecks.register. Here case 13 adds the BackupTarget key to the BackupTargetImpl
            // binding.
            SurveyActionFunction backupTargetTypes = new SurveyActionFunction(13);
            ServiceDefinitions backupTargetDefinition = new ServiceDefinitions(10);
            BindingAction backupTargetFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(BackupTargetImpl.class),
                    backupTargetDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, backupTargetFactory), backupTargetTypes);
            StoreDefinitions migrationControllerDefinition = new StoreDefinitions(9);
            Binding migrationControllerBinding = new Binding(ReflectionHolder.keyOf(MigrationController.class),
                    migrationControllerDefinition, 1);
            registry.add(new BindingAction(migrationControllerBinding));
            StoreDefinitions backupRestoreManagerDefinition = new StoreDefinitions(10);
            Binding backupRestoreManagerBinding = new Binding(ReflectionHolder.keyOf(BackupRestoreManager.class),
                    backupRestoreManagerDefinition, 1);
            registry.add(new BindingAction(backupRestoreManagerBinding));
            b.DefinitionFactory notificationControllerDefinition = new b.DefinitionFactory(9);
            Binding notificationControllerBinding = new Binding(ReflectionHolder.keyOf(NotificationController.class),
                    notificationControllerDefinition, 1);
            registry.add(new BindingAction(notificationControllerBinding));
            b.DefinitionFactory themeControllerDefinition = new b.DefinitionFactory(10);
            Binding themeControllerBinding = new Binding(ReflectionHolder.keyOf(ThemeTipController.class),
                    themeControllerDefinition, 1);
            registry.add(new BindingAction(themeControllerBinding));
            b.DefinitionFactory dockControllerDefinition = new b.DefinitionFactory(11);
            Binding dockControllerBinding = new Binding(ReflectionHolder.keyOf(DockController.class),
                    dockControllerDefinition, 1);
            registry.add(new BindingAction(dockControllerBinding));
            b.DefinitionFactory preferenceListenerDefinition = new b.DefinitionFactory(13);
            Binding preferenceListenerBinding = new Binding(ReflectionHolder.keyOf(PreferenceListener.class),
                    preferenceListenerDefinition, 1);
            registry.add(new BindingAction(preferenceListenerBinding));
            StoreDefinitions themeHelperDefinition = new StoreDefinitions(15);
            Binding themeHelperBinding = new Binding(ReflectionHolder.keyOf(ThemeHelper.class),
                    themeHelperDefinition, 1);
            registry.add(new BindingAction(themeHelperBinding));
            ServiceDefinitions gridStoreDefinition = new ServiceDefinitions(18);
            Binding gridStoreBinding = new Binding(ReflectionHolder.keyOf(GridStore.class),
                    gridStoreDefinition, 1);
            registry.add(new BindingAction(gridStoreBinding));
            ServiceDefinitions iconPackLoaderDefinition = new ServiceDefinitions(19);
            Binding iconPackLoaderBinding = new Binding(ReflectionHolder.keyOf(IconPackLoader.class),
                    iconPackLoaderDefinition, 1);
            registry.add(new BindingAction(iconPackLoaderBinding));
            ServiceDefinitions shortcutRepositoryDefinition = new ServiceDefinitions(20);
            Binding shortcutRepositoryBinding = new Binding(ReflectionHolder.keyOf(ShortcutRepository.class),
                    shortcutRepositoryDefinition, 1);
            registry.add(new BindingAction(shortcutRepositoryBinding));
            SurveyActionFunction themeStoreTypes = new SurveyActionFunction(14);
            ServiceDefinitions themeStoreDefinition = new ServiceDefinitions(11);
            BindingAction themeStoreFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ThemeStore.class),
                    themeStoreDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, themeStoreFactory), themeStoreTypes);
            ServiceDefinitions systemFacadeDefinition = new ServiceDefinitions(21);
            Binding systemFacadeBinding = new Binding(ReflectionHolder.keyOf(SystemFacade.class),
                    systemFacadeDefinition, 1);
            registry.add(new BindingAction(systemFacadeBinding));
            // Case 15 adds the ResponseHandler key to the binding keyed by ResponseHandlerImpl.
            SurveyActionFunction responseHandlerTypes = new SurveyActionFunction(15);
            ServiceDefinitions responseHandlerDefinition = new ServiceDefinitions(12);
            BindingAction responseHandlerFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ResponseHandlerImpl.class),
                    responseHandlerDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, responseHandlerFactory), responseHandlerTypes);
            ServiceDefinitions rendererFactoryDefinition = new ServiceDefinitions(22);
            Binding rendererFactoryBinding = new Binding(ReflectionHolder.keyOf(RendererFactory.class),
                    rendererFactoryDefinition, 1);
            registry.add(new BindingAction(rendererFactoryBinding));
            ControllerDefinitions iconRepositoryDefinition = new ControllerDefinitions(1);
            Binding iconRepositoryBinding = new Binding(ReflectionHolder.keyOf(IconRepository.class),
                    iconRepositoryDefinition, 1);
            registry.add(new BindingAction(iconRepositoryBinding));
            ServiceDefinitions colorPickerDefinition = new ServiceDefinitions(23);
            Binding colorPickerBinding = new Binding(ReflectionHolder.keyOf(ColorStore.class),
                    colorPickerDefinition, 1);
            registry.add(new BindingAction(colorPickerBinding));
            // Case 16 adds the LocaleStore key to the binding keyed by LocaleStoreImpl.
            SurveyActionFunction localeStoreTypes = new SurveyActionFunction(16);
            ServiceDefinitions localeStoreDefinition = new ServiceDefinitions(13);
            BindingAction localeStoreFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(LocaleStoreImpl.class),
                    localeStoreDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, localeStoreFactory), localeStoreTypes);
            b.DefinitionFactory homeControllerDefinition = new b.DefinitionFactory(2);
            Binding homeControllerBinding = new Binding(ReflectionHolder.keyOf(HomeScreenController.class),
                    homeControllerDefinition, 1);
            registry.add(new BindingAction(homeControllerBinding));
            ControllerDefinitions settingsHolderDefinition = new ControllerDefinitions(3);
            Binding settingsHolderBinding = new Binding(ReflectionHolder.keyOf(SettingsHolder.class),
                    settingsHolderDefinition, 1);
            registry.add(new BindingAction(settingsHolderBinding));
            ActionFactory iconEditorNavigatorDefinition = new ActionFactory(5);
            Binding iconEditorNavigatorBinding = new Binding(ReflectionHolder.keyOf(IconEditorNavigator.class),
                    iconEditorNavigatorDefinition, 1);
            registry.add(new BindingAction(iconEditorNavigatorBinding));
            SurveyActionFunction themeConfigStoreTypes = new SurveyActionFunction(17);
            ServiceDefinitions themeConfigStoreDefinition = new ServiceDefinitions(14);
            BindingAction themeConfigStoreFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ThemeConfigStore.class),
                    themeConfigStoreDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, themeConfigStoreFactory), themeConfigStoreTypes);
            ControllerDefinitions badgeControllerDefinition = new ControllerDefinitions(4);
            Binding badgeControllerBinding = new Binding(ReflectionHolder.keyOf(BadgeController.class),
                    badgeControllerDefinition, 1);
            registry.add(new BindingAction(badgeControllerBinding));
            ControllerDefinitions syncSchedulerDefinition = new ControllerDefinitions(5);
            Binding syncSchedulerBinding = new Binding(ReflectionHolder.keyOf(SyncScheduler.class),
                    syncSchedulerDefinition, 1);
            registry.add(new BindingAction(syncSchedulerBinding));
            b.DefinitionFactory wallpaperStoreDefinition = new b.DefinitionFactory(6);
            Binding wallpaperStoreBinding = new Binding(ReflectionHolder.keyOf(WallpaperStore.class),
                    wallpaperStoreDefinition, 1);
            registry.add(new BindingAction(wallpaperStoreBinding));
            ServiceDefinitions searchControllerDefinition = new ServiceDefinitions(26);
            Binding searchControllerBinding = new Binding(ReflectionHolder.keyOf(SearchController.class),
                    searchControllerDefinition, 1);
            registry.add(new BindingAction(searchControllerBinding));
            ServiceDefinitions usageTrackerDefinition = new ServiceDefinitions(27);
            Binding usageTrackerBinding = new Binding(ReflectionHolder.keyOf(UsageTracker.class),
                    usageTrackerDefinition, 1);
            registry.add(new BindingAction(usageTrackerBinding));
            ServiceDefinitions alertDialogsDefinition = new ServiceDefinitions(29);
            Binding alertDialogsBinding = new Binding(ReflectionHolder.keyOf(AlertDialogs.class),
                    alertDialogsDefinition, 1);
            registry.add(new BindingAction(alertDialogsBinding));
            StoreDefinitions drawableProviderDefinition = new StoreDefinitions(0);
            Binding drawableProviderBinding = new Binding(ReflectionHolder.keyOf(DrawableProvider.class),
                    drawableProviderDefinition, 1);
            registry.add(new BindingAction(drawableProviderBinding));
            ControllerDefinitions fontCacheDefinition = new ControllerDefinitions(6);
            Binding fontCacheBinding = new Binding(ReflectionHolder.keyOf(FontCache.class),
                    fontCacheDefinition, 1);
            registry.add(new BindingAction(fontCacheBinding));
            // Case 19 adds the WidgetStore key to the WidgetStoreImpl binding; case 20 below does
            // the same for IconPackStore.
            SurveyActionFunction widgetStoreTypes = new SurveyActionFunction(19);
            ServiceDefinitions widgetStoreDefinition = new ServiceDefinitions(15);
            BindingAction widgetStoreFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(WidgetStoreImpl.class),
                    widgetStoreDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, widgetStoreFactory), widgetStoreTypes);
            SurveyActionFunction iconPackStoreTypes = new SurveyActionFunction(20);
            ServiceDefinitions iconPackStoreDefinition = new ServiceDefinitions(16);
            BindingAction iconPackStoreFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(IconPackStoreImpl.class),
                    iconPackStoreDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, iconPackStoreFactory), iconPackStoreTypes);
            StoreDefinitions activityTrackerDefinition = new StoreDefinitions(1);
            Binding activityTrackerBinding = new Binding(ReflectionHolder.keyOf(ActivityTracker.class),
                    activityTrackerDefinition, 1);
            registry.add(new BindingAction(activityTrackerBinding));
            StoreDefinitions thumbnailCacheDefinition = new StoreDefinitions(2);
            Binding thumbnailCacheBinding = new Binding(ReflectionHolder.keyOf(ThumbnailCache.class),
                    thumbnailCacheDefinition, 1);
            registry.add(new BindingAction(thumbnailCacheBinding));
            // Case 21 appends the ClockStore key to the binding keyed by
            // NotificationChannelManager, so both keys end up on that one binding.
            SurveyActionFunction clockStoreTypes = new SurveyActionFunction(21);
            ServiceDefinitions clockStoreDefinition = new ServiceDefinitions(17);
            BindingAction clockStoreFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(NotificationChannelManager.class),
                    clockStoreDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, clockStoreFactory), clockStoreTypes);
            StoreDefinitions certificateDialogsDefinition = new StoreDefinitions(3);
            Binding certificateDialogsBinding = new Binding(ReflectionHolder.keyOf(CertificateDialogs.class),
                    certificateDialogsDefinition, 1);
            registry.add(new BindingAction(certificateDialogsBinding));
            SurveyActionFunction eventHandlerTypes = new SurveyActionFunction(22);
            // Unlike its neighbours this component builds and registers the BindingAction by
            // hand before attaching the EventHandler key; the result is a registered factory with
            // an added type, as with bindAction.
            ServiceDefinitions eventHandlerDefinition = new ServiceDefinitions(5);
            Binding eventHandlerBinding = new Binding(ReflectionHolder.keyOf(DefaultLauncherManager.class),
                    eventHandlerDefinition, 1);
            BindingAction eventHandlerFactory = new BindingAction(eventHandlerBinding);
            registry.add(eventHandlerFactory);
            ArgChecks.register(new RegisterAction(registry, eventHandlerFactory), eventHandlerTypes);
            // Case 23 adds the ContextStore key; case 24 below adds SearchStore to the
            // SearchStoreImpl binding.
            SurveyActionFunction contextStoreTypes = new SurveyActionFunction(23);
            ServiceDefinitions contextStoreDefinition = new ServiceDefinitions(6);
            BindingAction contextStoreFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ContextStoreImpl.class),
                    contextStoreDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, contextStoreFactory), contextStoreTypes);
            SurveyActionFunction searchStoreTypes = new SurveyActionFunction(24);
            ServiceDefinitions searchStoreDefinition = new ServiceDefinitions(7);
            BindingAction searchStoreFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(SearchStoreImpl.class),
                    searchStoreDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, searchStoreFactory), searchStoreTypes);
            StoreDefinitions dialogStoreDefinition = new StoreDefinitions(4);
            Binding dialogStoreBinding = new Binding(ReflectionHolder.keyOf(DialogStore.class),
                    dialogStoreDefinition, 1);
            registry.add(new BindingAction(dialogStoreBinding));
            StoreDefinitions applicationManagerDefinition = new StoreDefinitions(5);
            Binding applicationManagerBinding = new Binding(ReflectionHolder.keyOf(ApplicationManager.class),
                    applicationManagerDefinition, 1);
            registry.add(new BindingAction(applicationManagerBinding));
            StoreDefinitions errorScreenDefinition = new StoreDefinitions(6);
            Binding errorScreenBinding = new Binding(ReflectionHolder.keyOf(ErrorScreen.class),
                    errorScreenDefinition, 1);
            registry.add(new BindingAction(errorScreenBinding));
            StoreDefinitions searchScreenDefinition = new StoreDefinitions(7);
            Binding searchScreenBinding = new Binding(ReflectionHolder.keyOf(SearchScreen.class),
                    searchScreenDefinition, 1);
            registry.add(new BindingAction(searchScreenBinding));
            // Case 12 adds the ProfileStore key. This is the last registration; the branch then
            // returns.
            SurveyActionFunction profileStoreTypes = new SurveyActionFunction(12);
            ServiceDefinitions profileStoreDefinition = new ServiceDefinitions(8);
            BindingAction profileStoreFactory = DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ProfileStoreImpl.class),
                    profileStoreDefinition, 1), registry);
            ArgChecks.register(new RegisterAction(registry, profileStoreFactory), profileStoreTypes);
            // All the work of this branch is its side effects on the registry; the caller only
            // gets the unit value back.
            return unit;
         }
         case 12: {
            Binding binding = (Binding)input;
            // The result of appendTo is assigned back to keys, so the binding holds whatever
            // collection appendTo returns and does not depend on an in-place change. Cases 13 to
            // 24 repeat this, each with its own interface key.
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys,
                    ReflectionHolder.keyOf(ProfileStore.class));
            return unit;
         }
         case 13: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys,
                    ReflectionHolder.keyOf(BackupTarget.class));
            return unit;
         }
         case 14: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys,
                    ReflectionHolder.keyOf(ThemeStore.class));
            return unit;
         }
         case 15: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys,
                    ReflectionHolder.keyOf(ResponseHandler.class));
            return unit;
         }
         case 16: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys, ReflectionHolder.keyOf(LocaleStore.class));
            return unit;
         }
         case 17: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys, ReflectionHolder.keyOf(ThemeConfigStore.class));
            return unit;
         }
         case 18: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys, ReflectionHolder.keyOf(ErrorReporter.class));
            return unit;
         }
         case 19: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys, ReflectionHolder.keyOf(WidgetStore.class));
            return unit;
         }
         case 20: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys, ReflectionHolder.keyOf(IconPackStore.class));
            return unit;
         }
         case 21: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys, ReflectionHolder.keyOf(ClockStore.class));
            return unit;
         }
         case 22: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys, ReflectionHolder.keyOf(EventHandler.class));
            return unit;
         }
         case 23: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys, ReflectionHolder.keyOf(ContextStore.class));
            return unit;
         }
         case 24: {
            Binding binding = (Binding)input;
            binding.keys = CollectionUtils4.appendTo((Collection)binding.keys, ReflectionHolder.keyOf(SearchStore.class));
            return unit;
         }
         case 25: {
            DialogBuilder dialog = (DialogBuilder)input;
            BaseLauncherActivity activity = dialog.context;
            // Usage-breaker onboarding: title and timer icon first, then the onboarding message
            // with a count-me-in button through showDialog.
            dialog.setTitle(activity.getText(R.string.usage_breaker));
            IntentLauncher.setIcon(dialog, R.drawable.ic_ip_act_timer, 6);
            IntentLauncher.showDialog(dialog,
                    DialogTexts.withMessage(activity,
                    R.string.wi_survey_usage_breaker_onboarding_message, dialog, 6, R.string.button_count_me_in),
                    null, false, false, null, 62);
            // This second, no-thanks button is attached only after showDialog has run, and its
            // second argument is null.
            IntentLauncher.addButton(dialog, activity.getText(R.string.button_no_thanks), null, 6);
            return unit;
         }
         case 26: {
            Context context = (Context)input;
            CharSequence title = context.getText(R.string.survey_thanks_and_other_feedback_title);
            // The localised title fills both the third and the fourth constructor argument, the
            // second argument is an empty string and the last two are null; the question type is
            // fixed to the usage-breaker other-feedback type.
            return new SurveyTextQuestion(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "",
                    title, title, null, null);
         }
         case 27: {
            DialogBuilder dialog = (DialogBuilder)input;
            // Permission dialog: the shield icon comes first, then a message built by
            // permissionMessage from the required-title and usage-stats texts, then the
            // grant-permission button through showDialog.
            IntentLauncher.setIcon(dialog, R.drawable.ic_ip_act_shield, 2);
            BaseLauncherActivity activity = dialog.context;
            IntentLauncher.setMessage(dialog,
                    DialogMessages.permissionMessage(activity, R.string.dialog_permission_required_title, dialog,
                    R.string.usage_stats_permission_text), 6);
            IntentLauncher.showDialog(dialog, activity.getText(R.string.button_grant_permission), null, false,
                    false, null, 62);
            // Passes null to setCancelButton as the last step, after the dialog has been shown.
            dialog.setCancelButton(null);
            return unit;
         }
         case 28:
            // Identical to case 3.
            return ((AbstractIconItem)input).stringKey;
         default: {
            // Reached for any caseId outside 0 to 28, so the input must be a LabelWriter.
            LabelWriter writer = (LabelWriter)input;
            // Every call below acts on the same writer in strict order: a first pipeline,
            // Closer.close with 1, four more pipelines, then the time part and a closing pipeline.
            // Moving a call moves its effect relative to the others.
            CoroutineBuilders.pipeline(writer, new ObjectFunction[] {new EventAction(8)}, new EventAction(13));
            Closer.close(writer, 1);
            CoroutineBuilders.pipeline(writer, new ObjectFunction[] { new EventAction(14) }, new EventAction(15));
            CoroutineBuilders.pipeline(writer, new ObjectFunction[] { new EventAction(16) }, new EventAction(0));
            CoroutineBuilders.pipeline(writer, new ObjectFunction[] { new EventAction(1) }, new EventAction(2));
            CoroutineBuilders.pipeline(writer, new ObjectFunction[] { new EventAction(3) }, new EventAction(4));
            // A space comes before the time part, which is hours, a colon, then minutes.
            CoroutineBuilders.appendChar(writer, ' ');
            writer.appendHours();
            CoroutineBuilders.appendChar(writer, ':');
            writer.appendMinutes();
            // The literal ":0" goes through appendText together with EventAction(9). A
            // single-space label follows, and then a last pipeline with two steps.
            CoroutineBuilders.appendText(writer, ":0", new EventAction(9));
            SheetHelpers.emitLabel(writer, " ");
            CoroutineBuilders.pipeline(writer, new ObjectFunction[] {
                     new EventAction(10), new EventAction(11)}, new EventAction(12));
            // Like the other layout branches, this one returns only the unit value; its result is
            // what it wrote to the writer.
            return unit;
         }
      }
   }
}

/*
 * Wraps a stored shortcut row as a launcher icon item. The constructor copies the row's fields,
 * parses its newline-separated intent URIs into an Intent array, and picks the section key and
 * position from the action type. startItem dispatches on actionType to one of five launch paths: a
 * LauncherApps shortcut, plain activities, a Sesame integration intent, a custom action handler,
 * or a VIEW URI. Success ends in launchData.complete; failures are reported, logged with a dialog,
 * or handed to a coroutine action. Bits in flags decide whether the item may launch or be deleted.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.shortcut.NougatShortcutOpException;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import java.net.URISyntaxException;
import java.util.ArrayList;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

public class DatabaseShortcutItem extends AbstractIconItem {

    /**
     * Set to true by the constructor whatever the row says; these three back isPersistable,
     * isEditable and isHidden.
     */
    public final boolean enabled;
    public final boolean visible;
    public final boolean pinned;
    /**
     * Used only by fetchIcon to load this item's icon.
     */
    public final Reporter executor;
    /**
     * actionType selects the branch in startItem (0 to 4, 3 meaning a custom action); flags is a
     * bit set read by isAllowed, hasFlag2 and hasFlag200.
     */
    public final int actionType, flags;
    public final long userSerial;
    /**
     * Also returned by getLastUsedTime, so it can be null.
     */
    public final Long serialNumber;
    /**
     * uri doubles as the shortcut id for action type 0 and as the VIEW data for type 4.
     */
    public final String label, uri, targetPackage, intentUris;

    /**
     * Only successfully parsed lines end up here, so this can be shorter than the number of lines
     * in intentUris.
     */
    public final Intent[] intents;
    /** The item's key, as package updates read it. */
    public final PackedId id = this.itemKey;

    /**
     * Type 3 items go under the provider's default section with no position; all others get a
     * section built from their label and keep the stored position. The user is resolved from the
     * stored user serial.
     */
    public DatabaseShortcutItem(ShortcutEntity first, RetryPolicy environment, Reporter executor, RequestHandler keyProvider) {
        super(
                new ProfileQuery(first.getPackageName(), environment.errorPolicy.resolveUser(first.getUserSerial())),
                new PackedId(first.getId(), 2),
                first.getShortcutId(),
                first.getState(),
                first.getActionType() == 3 ? keyProvider.defaultSectionKey : new TextSectionKey(first.getLabel()),
                first.getActionType() == 3 ? null : first.getPosition(),
                environment
        );
        this.executor = executor;
        this.uri = first.getUri();
        this.intentUris = first.getIntentUris();
        // An empty string yields an empty intent array without splitting.
        if (first.getIntentUris().length() > 0) {
            Iterable<?> lines = (Iterable<?>) kotlin.text.StringsKt.split(this.intentUris, new String[]{"\n"}, false, 0);
            ArrayList<Intent> parsed = new ArrayList<>();
            int index = 0;
            for (Object line : lines) {
                Intent intent;
                try {
                    intent = Intent.parseUri((String) line, 0);
                    // only the first intent starts a new task
                    if (index == 0) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                } catch (URISyntaxException e) {
                    // A malformed URI line is skipped rather than failing the whole item.
                    intent = null;
                }
                if (intent != null) {
                    parsed.add(intent);
                }
                index++;
            }
            this.intents = parsed.toArray(new Intent[0]);
        } else {
            this.intents = new Intent[0];
        }
        this.label = first.getLabel();
        this.actionType = first.getActionType();
        this.flags = first.getFlags();
        this.serialNumber = first.getSerialNumber();
        this.enabled = true;
        this.visible = true;
        this.pinned = true;
        this.targetPackage = first.getTargetPackage();
        this.userSerial = first.getUserSerial();
    }

    public final boolean isCustomAction() {
        return this.actionType == 3;
    }

    /**
     * Launches the item through launchData, which is cast to ScreenPresenter. Blocked items are
     * retried through a coroutine instead. Otherwise the key is marked launched and the path is
     * chosen by actionType.
     */
    @Override
    public final void startItem(LaunchTarget data, View view, ActionView indicator, Bundle options) {
        Throwable failure;
        ScreenPresenter launchData = (ScreenPresenter) data;


        // With flag bit 8 or 32 set, nothing is started here; RetryAction runs on launchData.scope
        // instead.
        if (!this.isAllowed()) {
            CoroutineBuilders.launch(launchData.scope, null, new RetryAction(launchData, this, null), 3);
        } else {
            // The key is recorded before any attempt, so it stays set even when the launch below
            // fails.
            launchData.launchedState.set(this.key);
            // The screen host is read once, before dispatch, and passed to complete on success.
            ScreenType screenHost = ((OnboardingState) launchData.stateProvider.getValue()).getCurrentScreenHost();
            ErrorReporter errorReporter = launchData.errorReporter;
            Context context = launchData.context;
            kotlinx.coroutines.CoroutineScope scope = launchData.scope;
            switch (this.actionType) {
                case 0:
                    // Pinned shortcuts need the Nougat-or-newer flag; without it the failure is
                    // reported and the method returns.
                    if (!FeatureFlags.nougatOrNewer) {
                        failure = new IllegalStateException("Android version to low");
                        ((ErrorReporterImpl) errorReporter).report(failure, null);
                        return;
                    } else {
                        NougatShortcutOpException shortcutError = null;

                        try {
                            LauncherAppsWrapper launcherApps = (LauncherAppsWrapper) launchData.apps;
                            String packageName = this.key.packageName;
                            String shortcutId = this.uri;
                            // Bounds are taken from the view only when one is given; otherwise
                            // startShortcut gets null.
                            Rect bounds = view != null ? DimenUtils.getViewRect(view) : null;
                            Bundle launchOptions = LaunchOptions.fromView(context, view);
                            UserHandle user = this.key.user;
                            // A key without a user falls back to the primary user.
                            if (user == null) {
                                user = launchData.errorPolicy.primaryUser;
                            }

                            try {
                                launcherApps.launcherApps.startShortcut(packageName, shortcutId, bounds, launchOptions, user);
                            } catch (Exception e) {
                                // any failure while starting is reported as a shortcut operation error
                                throw new NougatShortcutOpException(1, e);
                            }
                            // Reached only when startShortcut did not throw.
                            launchData.complete(screenHost, this, indicator, 0);
                        } catch (NougatShortcutOpException e) {
                            shortcutError = e;
                        }

                        // The error is handled by ErrorAction in a coroutine, after the try block
                        // has finished.
                        if (shortcutError != null) {
                            CoroutineBuilders.launch(scope, null, new ErrorAction(launchData, this, shortcutError, null), 3);
                        }

                    }
                    break;
                case 1:
                    try {
                        // One intent goes through startActivity; otherwise the whole array is
                        // started as one stack, the first with a new task.
                        if (this.intents.length == 1) {
                            Intent intent = (Intent) kotlin.collections.ArraysKt.first(this.intents);
                            context.startActivity(intent, options);
                        } else {
                            context.startActivities(this.intents, options);
                        }

                        launchData.complete(screenHost, this, indicator, 0);
                    } catch (SecurityException e) {
                        failure = e;
                        // A missing CALL_PHONE permission is handled by CallAction only when all
                        // of these hold: there is one intent, calls are not disabled, the
                        // telephony flag is set, the intent is an implicit CALL, the permission is
                        // missing, and the device has telephony. When CallAction runs, the method
                        // returns without logging or a dialog.
                        boolean eligible = this.intents.length == 1;
                        // no permission to launch

                        if (eligible) {
                            // XOR with true negates the flag.
                            eligible = FeatureFlags.disableCalls ^ true;
                            if (eligible) {
                                eligible = FeatureFlags.telephony;
                                if (eligible) {
                                    Intent intent = (Intent) kotlin.collections.ArraysKt.first(this.intents);
                                    if (intent.getComponent() == null && Objects2.equals(intent.getAction(), "android.intent.action.CALL")) {
                                        PermissionHelper permissions = (PermissionHelper) launchData.permissions;
                                        if (!permissions.hasPermission("android.permission.CALL_PHONE") && permissions.context.getPackageManager().hasSystemFeature("android.hardware.telephony")) {
                                            CoroutineBuilders.launch(scope, null, new CallAction(launchData, null), 3);
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                        // Every other SecurityException is logged and shows the settings dialog
                        // with true; the generic catch below passes false instead.
                        CoroutineBuilders.logError(failure);
                        DialogPopup.showDialog(
                                launchData.appRepository, new SettingsDialogAction(this, true, 2)
                        );
                    } catch (Exception e) {
                        failure = e;
                        // unknown exception
                        CoroutineBuilders.logError(failure);
                        DialogPopup.showDialog(
                                launchData.appRepository, new SettingsDialogAction(this, false, 2)
                        );
                    }
                    break;
                case 2:
                    // With no intent, the failure is reported and complete is not called.
                    if (this.intents.length == 0) {
                        failure = new RuntimeException("no intent found");
                        ((ErrorReporterImpl) errorReporter).report(failure, null);
                    } else {
                        Intent intent = (Intent) kotlin.collections.ArraysKt.first(this.intents);

                        IntegrationSettings settings = (IntegrationSettings) launchData.settings;
                        // complete runs whether or not the integration is available; the intent is
                        // started only when it is.
                        if (settings.isAvailable()) {
                            // The intent is given package auth first, then started from the
                            // integration's own context without the caller's options.
                            SesameFrontend.addPackageAuth(settings.context, intent);
                            settings.context.startActivity(intent);
                        }

                        launchData.complete(screenHost, this, indicator, 0);
                    }
                    break;
                case 3:
                    // Custom actions need a view; a null view throws IllegalArgumentException.
                    if (view != null) {
                        launchData.actionHandler.handle(this, launchData, indicator, view);
                    } else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    break;
                case 4:
                    try {
                        // Opens uri as ACTION_VIEW data; a launch failure is reported and complete
                        // is skipped.
                        IntentLauncher.launch((new Intent("android.intent.action.VIEW")).setData(Uri.parse(this.uri)), context, view);
                        launchData.complete(screenHost, this, indicator, 0);
                    } catch (ActivityLaunchFailedException e) {
                        failure = e;
                        ((ErrorReporterImpl) errorReporter).report(failure, null);
                    }

                    break;
                default:
                    // Any actionType outside 0 to 4 throws.
                    throw new SwitchCaseException(this.actionType);
            }
        }
    }

    public final boolean hasFlag2() {
        // Example: flags 6 gives 6 & 2 = 2, so this returns true.
        return (this.flags & 2) == 2;
    }

    @Override
    public final boolean isLocked() {
        // Always true for this item type.
        return true;
    }

    @Override
    public final boolean isDeletable() {
        // Deletable exactly when bit 2 of flags is set.
        return this.hasFlag2();
    }

    @Override
    public final boolean isEditable() {
        return this.visible;
    }

    @Override
    public final boolean isPersistable() {
        return this.enabled;
    }

    @Override
    public final boolean isAllowed() {
        boolean allowed;
        // 40 covers bits 8 and 32. For example, flags 8 gives 8 & 40 = 8, so the item is not
        // allowed; flags 2 gives 0, so it is allowed.
        if ((this.flags & 40) == 0) {
            allowed = true;
        } else {
            allowed = false;
        }

        return allowed;
    }

    @Override
    public final boolean isHidden() {
        return this.pinned;
    }

    /** Whether the item's action type is one this launcher can act on. */
    public final boolean isSupported() {
        // True for action types 0, 1 and 2.
        return getSupportsBounds();
    }

    public final boolean hasFlag200() {
        boolean set;
        // Example: flags 514 contains 512, so this returns true; flags 2 returns false.
        if ((this.flags & 512) == 512) {
            set = true;
        } else {
            set = false;
        }

        return set;
    }

    @Override
    public final boolean getSupportsBounds() {
        boolean supported;
        // Action types 0, 1 and 2 give true; 3, 4 and any other value give false.
        if (this.actionType != 0) {
            if (this.actionType != 1) {
                supported = this.actionType == 2;
            } else {
                supported = true;
            }
        } else {
            supported = true;
        }
        return supported;
    }

    public final JobSpec toJobSpec() {
        // Passes the raw int of itemKey together with the stored row fields.
        int id = this.itemKey.value;
        return new JobSpec(
                id, this.key.packageName, this.targetPackage, this.userSerial,
                this.uri, this.intentUris, this.stringKey, this.source,
                this.label, this.flags, this.actionType, this.fallbackValue, this.serialNumber
        );
    }

    @Override
    public final void sendBounds(AppDetailsLauncher client, Rect bounds, Bundle options) {
        // Types other than 0 to 2 cannot open app details and throw here.
        if (!this.getSupportsBounds()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String target = this.targetPackage;
        // targetPackage is sent alongside the key, which carries its own package name.
        client.startAppDetails(this.key, target, bounds, options);
    }

    @Override
    public final Long getLastUsedTime() {
        return serialNumber;
    }

    @Override
    public Object fetchIcon(Context context, boolean refresh, kotlin.coroutines.Continuation continuation) {
        // The deletable bit (hasFlag2) is passed to the icon fetch along with the refresh request.
        return executor.fetch(this, hasFlag2(), refresh, continuation);
    }

    @Override
    public final String toString() {
        // Label and shortcut id are printed as *** so they stay out of the text.
        return "Sii(l=***, i=" + this.itemKey + ", si=***" + ")";
    }

}

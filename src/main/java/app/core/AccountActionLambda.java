/*
 * Bundles three unrelated callbacks behind one three-argument SuspendFunction. Each constructor
 * fixes the kind and stores its arguments in owner, target, extra and callback, with a different
 * meaning for each kind. Kind 0, when the picker context is disabled, picks the NoOpDialogItem
 * from the action list and launches an account coroutine on the sync manager's event bus. Kind 1
 * checks an email typed into an EditText, shows an error if it is rejected, and stores the result
 * in the handler's value. Kind 2 reacts to a loaded icon pack by launching one of several
 * coroutines on the editor navigator's scope.
 */
package app.core;

import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AccountActionLambda implements SuspendFunction {
    /**
     * Set by the chosen constructor to 0, 1 or 2. Invoke treats any other value like 2, and the
     * casts in each branch rely on the constructor that set it.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object extra;
    public final Object callback;

    /**
     * Kind 0: owner is the picker context, target the sync manager, extra the navigator and
     * callback the pack handler.
     */
    public AccountActionLambda(PickerContext pickerContext, IconSyncManager iconSyncManager, StackNavigator stackNavigator, PackActionHandler packActionHandler) {
        this.kind = 0;
        this.owner = pickerContext;
        this.target = iconSyncManager;
        this.extra = stackNavigator;
        this.callback = packActionHandler;
    }

    /**
     * Kind 1: callback holds the handler, owner the verifier, target the current address and extra
     * the email pattern.
     */
    public AccountActionLambda(PackActionHandler packActionHandler, EmailVerifier emailVerifier, String str, EmailPattern emailPattern) {
        this.kind = 1;
        this.callback = packActionHandler;
        this.owner = emailVerifier;
        this.target = str;
        this.extra = emailPattern;
    }

    /**
     * Kind 2: callback holds the selected pack name as a string rather than a handler.
     */
    public AccountActionLambda(AbstractIconItem iconRequest, IconEditorNavigator iconEditorNavigator, String str, StackNavigator stackNavigator) {
        this.kind = 2;
        this.owner = iconRequest;
        this.target = iconEditorNavigator;
        this.callback = str;
        this.extra = stackNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ContentLoader contentLoader = (ContentLoader) obj;
                ActionSetupResult actionSetupResult = (ActionSetupResult) obj2;
                List actions = (List) obj3;
                // Nothing is launched while the picker is enabled, but the unit result is returned
                // either way.
                if (!((PickerContext) this.owner).enabled) {
                    Iterable items = (Iterable) actions;
                    ArrayList arrayList = new ArrayList();
                    for (Object next : items) {
                        if (next instanceof NoOpDialogItem) {
                            arrayList.add(next);
                        }
                    }
                    NoOpDialogItem noOpDialogItem = (NoOpDialogItem) Lookup.pickFirst(Lookup.toSingle(arrayList));
                    IconSyncManager iconSyncManager = (IconSyncManager) this.target;
                    CoroutineLauncher3.launch(iconSyncManager.eventBus, null, new AccountCoroutine(iconSyncManager, (StackNavigator) this.extra, (PackActionHandler) this.callback, noOpDialogItem, contentLoader, null), 3);
                }
                return UnitResult.INSTANCE;
            case 1:
                AutocorrectSettings autocorrectSettings = (AutocorrectSettings) obj;
                TextInputLayout errorLayout = (TextInputLayout) obj2;
                EditText editText = (EditText) obj3;
                EmailVerifier verifier = (EmailVerifier) this.owner;
                verifier.getClass();
                String email = SheetHelpers.getTextString(editText);
                String mCurEmail = (String) this.target;
                // The input is rejected when it equals the current address or fails the pattern.
                // The same-address message wins when both hold: an unchanged but malformed address
                // shows the same-address error.
                if (ObjectUtils.equals(email, mCurEmail) || !((EmailPattern) this.extra).matches(email)) {
                    int messageId;
                    if (ObjectUtils.equals(email, mCurEmail)) {
                        messageId = R.string.account_error_same_address;
                    } else {
                        messageId = R.string.account_error_invalid_email_address;
                    }
                    errorLayout.setError(verifier.appContext.getString(messageId));
                    email = null;
                }
                ((PackActionHandler) this.callback).value = email;
                // Returns a Boolean that is true only when the address was accepted.
                return email != null;
            default:
                ContentLoader contentLoader2 = (ContentLoader) obj;
                ActionSetupResult actionSetupResult2 = (ActionSetupResult) obj2;
                LoadOutcome pack = (LoadOutcome) obj3;
                // The loader's pending field is cleared before the outcome is checked, even when
                // the outcome is not a PackInfoHolder.
                contentLoader2.pending = null;
                if (pack instanceof PackInfoHolder) {
                    IconPackInfo2 packInfo = ((PackInfoHolder) pack).info;
                    AbstractIconItem item = (AbstractIconItem) this.owner;
                    IconEditorNavigator hostAdapter = (IconEditorNavigator) this.target;
                    // A null pack info launches the install coroutine. Its component key uses the
                    // item's package and, for shortcut items only, the component class name,
                    // otherwise null.
                    if (packInfo == null) {
                        String className = null;
                        if (item instanceof ShortcutItem) {
                            className = ((ShortcutItem) item).packageInfo.component.getClassName();
                        }
                        ComponentKey component = new ComponentKey(null, item.key.packageName, className);
                        CoroutineLauncher3.launch(hostAdapter.scope, null, new PackInstallCoroutine(hostAdapter, item, component, null), 3);
                    } else {
                        String packName = packInfo.packName;
                        // The literal "~dots~" pack name takes a separate path that depends on
                        // whether the layout repository's state is enabled.
                        boolean isDots = ObjectUtils.equals(packName, "~dots~");
                        String selectedPack = (String) this.callback;
                        if (isDots) {
                            boolean isAccessible = ((LayoutRepository) hostAdapter.layoutRepository).getState().enabled;
                            kotlinx.coroutines.CoroutineScope scope = hostAdapter.scope;
                            if (!isAccessible) {
                                CoroutineLauncher3.launch(scope, null, new SyncCoroutine(hostAdapter, null), 3);
                            } else if (ObjectUtils.equals(packName, selectedPack) && (item instanceof ShortcutItem)) {
                                if (item.hasTarget()) {
                                    CoroutineLauncher3.launch(scope, null, new RemoveCoroutine(hostAdapter, item, null), 3);
                                }
                            } else {
                                String str = null;
                                if (item instanceof ShortcutItem) {
                                    str = ((ShortcutItem) item).packageInfo.component.getClassName();
                                }
                                // The update carries the item's package, the chosen pack name, and
                                // the shortcut class name or null.
                                ComponentKeyPair componentPair = new ComponentKeyPair(item.key.packageName, packName, str);
                                CoroutineLauncher3.launch(scope, null, new UpdateCoroutine(hostAdapter, item, componentPair, null), 3);
                            }
                        } else if (packInfo.isSystem && !((LayoutRepository) hostAdapter.layoutRepository).getState().enabled) {
                            RefreshCoroutine engine = new RefreshCoroutine(hostAdapter, null);
                            CoroutineLauncher3.launch(hostAdapter.scope, null, engine, 3);
                        } else {
                            // All other packs are resolved with the navigator, the item, both the
                            // selected and the chosen pack names, and the loader.
                            CoroutineLauncher3.launch(hostAdapter.scope, null, new ResolveCoroutine(hostAdapter, (StackNavigator) this.extra, item, selectedPack, packName, contentLoader2, null), 3);
                        }
                    }
                }
                return UnitResult.INSTANCE;
        }
    }
}

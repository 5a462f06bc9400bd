/*
 * Routes a click to one of many screen actions, chosen by the integer type fixed at construction.
 * On each click the target is cast to the class that type expects, so a mismatched pair fails with
 * ClassCastException when clicked. Branches range from a single call on the target to starting a
 * coroutine job in the target's scope through CoroutineLauncher.
 */
package app.core;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Click listener shared by several screens; the type selects which target is handled.
 */
public final class ClickHandler implements View.OnClickListener
{
    /**
     * Selects the branch in onClick. Each value from 0 to 14 expects its own target class, and
     * every other value expects a WallpaperCollectionActivity.
     */
    public final int type;
    /**
     * Object the selected branch casts and acts on; its class must match the type.
     */
    public final Object target;

    public ClickHandler(int type, Object target)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.type) {
            case 0:
                SheetMessageTile tile = (SheetMessageTile)this.target;
                // Opens a help article, using the tile's context.
                Links.openUrl(tile.context, "https://help.example/article/82-pro-without-google-services");
                return;
            case 1: {
                SearchBar searchBar = (SearchBar)this.target;
                EditText searchField = searchBar.searchField;
                // When the search field is absent nothing happens, not even onCleared.
                if (searchField != null) {
                    Editable text = searchField.getText();
                    if (text != null) {
                        text.clear();
                    }

                    searchBar.onCleared();
                }

                return;
            }
            case 2:
                ((OptionsMenuButton)this.target).showMenu();
                return;
            case 3: {
                FirstStartDialog dialog = (FirstStartDialog)this.target;
                // Clicks are forwarded only while the next button is visible and not fully
                // transparent, so a hidden or faded-out button does nothing.
                if (dialog.nextButton.getVisibility() == View.VISIBLE
                        && dialog.nextButton.getAlpha() != 0.0F) {
                    ((FirstStartCallback)dialog.callback).onNextClicked(view);
                }
                return;
            }
            case 4:
                ((PendingAction)this.target).execute();
                throw null;
            case 5: {
                PasswordFieldHolder holder = (PasswordFieldHolder)this.target;
                TextView passwordField = holder.passwordField;
                if (passwordField != null) {
                    // The cursor position is read before the mask is toggled and restored
                    // afterwards; a negative value is not restored.
                    int selectionEnd = passwordField.getSelectionEnd();
                    TextView currentField = holder.passwordField;
                    // A masked field is unmasked, and any other state, including no
                    // transformation, becomes masked, so each click flips the state.
                    if (currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.passwordField.setTransformationMethod(null);
                    } else {
                        holder.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        holder.passwordField.setSelection(selectionEnd);
                    }

                    holder.notifyChanged();
                }

                return;
            }
            case 6: {
                PopupController controller = (PopupController)this.target;
                // Looks up the notification settings for the selected key. Missing settings or a
                // null notification list end the click without any effect.
                ProfileQuery profileQuery = controller.getSelectedKey();
                IconCache2 owner = controller.getSettingsOwner();
                PackageNotifications entry = ((SettingsRepository)owner).getSettings(profileQuery);
                if (entry != null) {
                    ArrayList cache = entry.notifications;
                    if (cache != null) {
                        // A copy is iterated, so changes tryDismiss makes to entry.notifications cannot
                        // break the loop with ConcurrentModificationException.
                        Iterator iterator = new ArrayList<>(cache).iterator();

                        while (iterator.hasNext()) {
                            SuspendOwnerState state = (SuspendOwnerState)iterator.next();
                            state.tryDismiss(owner);
                        }
                    }
                }
                return;
            }
            case 7: {
                UnlockedPurchaseView purchaseView = (UnlockedPurchaseView)this.target;
                // Starts the purchase job in the view's own scope.
                CoroutineLauncher.launch(purchaseView.scope, null, new PurchaseViewJob(purchaseView, null), 3);
                return;
            }
            case 8: {
                PurchasePreview preview = ((PurchaseProActivity)this.target).previewImage;
                if (preview == null) {
                    preview = null;
                }

                preview.visible = true;
                preview.update();
                return;
            }
            case 9:
                AppHolder.dismissSheet(((SheetMessageTile)this.target).sheet);
                return;
            case 10:
                ((LauncherHolder)this.target).onRefresh();
                return;
            case 11: {
                // The negative result is stored on the settings before the job is launched, so the
                // job created with those settings can read it.
                ActionSetupResult result = ActionSetupResult.NEGATIVE;
                AutocorrectSettings settings = (AutocorrectSettings)this.target;
                settings.result = result;
                ButtonJob job = new ButtonJob(settings, view, null);
                CoroutineLauncher.launch(settings.scope, null, job, 3);
                return;
            }
            case 12:
                ((ToolbarState)this.target).button.text.clear();
                return;
            case 13: {
                ShortcutItem item = (ShortcutItem)((ShortcutItemHolder)this.target).item;
                // Reading the lazy value forces its initialization. The shortcut job is started
                // only when that value is not already a ShortcutIntent.
                if (!(((kotlin.Lazy) item.intentLazy).getValue() instanceof ShortcutIntent)) {
                    ShortcutJob job = new ShortcutJob(item, null);
                    CoroutineLauncher.launch(item.scope, null, job, 3);
                }
                return;
            }
            case 14:
                ((OfferPriceOption)this.target).binding.priceLabel.onClick(view);
                return;
            default: {
                // Every type outside 0 to 14 lands here.
                WallpaperCollectionActivity activity = (WallpaperCollectionActivity)this.target;
                WallpaperEntry store = activity.wallpaperStore;
                // Without a wallpaper store the click is ignored. Otherwise the floating button is
                // hidden and a job is started with the store and its source.
                if (store != null) {
                    FloatingActionButton fab = activity.fab;
                    (fab == null ? null : fab).hide();
                    CoroutineLauncher.launch(ComparisonUtils.getScope(activity), null,
                            new WallpaperJob(activity, store.source, store, null), 3);
                }

                return;
            }
        }
    }
}

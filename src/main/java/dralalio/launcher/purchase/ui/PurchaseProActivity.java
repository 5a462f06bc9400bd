/*
 * Sets up the paid-unlock screen in onCreate: it takes the billing and badge stores from Koin,
 * builds the purchase controller, the status source and the views, and shows a progress bar as
 * lockView. It then starts loading the offers named by the purchase_product_ids resource and
 * launches PurchaseFlowCoroutine in the controller's scope, which switches the shown view as the
 * status changes. onDestroy cancels that scope, so the flow ends with the screen.
 */
package dralalio.launcher.purchase.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Arrays;

import app.core.BadgeStore;
import app.core.BasePurchaseView;
import app.core.BillingRepository;
import app.core.ClockStore;
import app.core.CoroutineBuilders;
import app.core.PurchaseController;
import app.core.PurchaseFlowCoroutineKt;
import app.core.PurchaseLockState;
import app.core.PurchasePreview;
import app.core.PurchaseStatus;
import app.core.PurchaseStatusKt;
import app.core.PurchaseStatusSource;
import app.core.PurchaseViews;
import app.core.SearchSource;
import app.core.TypeKeys;
import app.core.UnlockedComponents;
import app.core.VisibilityController;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * The screen that offers the paid unlock: it shows the locked or the unlocked view as the purchase
 * status says (PurchaseFlowCoroutine); its views attach the preview shown after buy is pressed.
 */
public class PurchaseProActivity extends Activity {
    public PurchasePreview previewImage;
    public PurchaseController purchaseController;
    /** The load of the offers on sale, started with the screen. */
    public Job offersLoad;
    /**
     * Created unlocked.
     */
    public final Mutex mutex = MutexKt.Mutex(false);
    public PurchaseStatusSource controller;
    public PurchaseStatus lastState;
    public Job job;
    /**
     * Starts at NONE until the flow reports a status.
     */
    public PurchaseLockState lockState = PurchaseLockState.NONE;
    /** Shown while no view is chosen. */
    public View lockView;
    public BasePurchaseView lockController;
    public PurchaseViews views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Koin koin = GlobalContext.INSTANCE.get();
        BillingRepository billing = (BillingRepository) koin.get(TypeKeys.of(BillingRepository.class), null, null);
        // MainScope runs its coroutines on the main thread; the controller is built first because
        // the views and both launches below need it.
        purchaseController = new PurchaseController(CoroutineScopeKt.MainScope(), this, billing);
        controller = new PurchaseStatusSource((BadgeStore) koin.get(TypeKeys.of(BadgeStore.class), null, null));
        views = new PurchaseViews(purchaseController, billing);
        // The progress bar is set as content before any loading starts, so the screen is never
        // blank while offers and status arrive.
        lockView = new ProgressBar(this);
        setContentView(lockView);
        // Product ids are passed in the order the resource array lists them.
        offersLoad = purchaseController.loadOffers(Arrays.asList(getResources().getStringArray(R.array.purchase_product_ids)));
        // The lambda only hands the coroutine's continuation on to PurchaseFlowCoroutine with this
        // activity.
        CoroutineBuilders.launch(purchaseController.scope, null, (scope, cont) -> PurchaseFlowCoroutineKt.PurchaseFlowCoroutine(this, (kotlin.coroutines.Continuation) cont), 3);
    }

    /**
     * Builds new components on every call, with a VisibilityController bound to this activity.
     */
    public UnlockedComponents getUnlockedComponents() {
        Koin koin = GlobalContext.INSTANCE.get();
        return new UnlockedComponents((ClockStore) koin.get(TypeKeys.of(ClockStore.class), null, null),
                (SearchSource) koin.get(TypeKeys.of(SearchSource.class), null, null), new VisibilityController(this));
    }

    /**
     * Static entry point that hands the status to startStatusJob along with the activity.
     */
    public static Job startJob(PurchaseProActivity activity, PurchaseStatus status) {
        return PurchaseStatusKt.startStatusJob(activity, status);
    }

    @Override
    protected void onDestroy() {
        // Cancels every coroutine launched in the controller's scope, the purchase flow included,
        // before the activity finishes its own teardown.
        CoroutineScopeKt.cancel(purchaseController.scope, null);
        super.onDestroy();
    }
}

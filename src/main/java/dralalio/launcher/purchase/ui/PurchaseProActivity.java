package dralalio.launcher.purchase.ui;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;

import app.core.BillingRepository;
import app.core.PurchaseController;
import app.core.PurchasePreview;
import app.core.TypeKeys;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import org.koin.core.context.GlobalContext;

/** The screen that offers the paid unlock; its views attach the preview shown after buy is pressed. */
public class PurchaseProActivity extends Activity {
    public PurchasePreview previewImage;
    public PurchaseController purchaseController;
    /** The load of the offers on sale, started with the screen. */
    public Job offersLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingRepository billing = (BillingRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(BillingRepository.class), null, null);
        purchaseController = new PurchaseController(CoroutineScopeKt.MainScope(), this, billing);
        offersLoad = purchaseController.loadOffers(Arrays.asList(getResources().getStringArray(R.array.purchase_product_ids)));
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(purchaseController.scope, null);
        super.onDestroy();
    }
}

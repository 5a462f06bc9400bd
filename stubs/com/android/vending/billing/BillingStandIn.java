package com.android.vending.billing;

import android.app.Activity;
import com.android.billingclient.api.*;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the store's billing service: connects, sells nothing (no products, purchases only from givePurchase). */
public class BillingStandIn extends BillingClient {
    private final PurchasesUpdatedListener listener;
    private final List<Purchase> purchases = new ArrayList<>();
    private boolean ready;

    public BillingStandIn(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    private static BillingResult answer(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** A purchase made outside the app, reported as the store reports a finished purchase flow. */
    public synchronized void givePurchase(Purchase purchase) {
        purchases.add(purchase);
        listener.onPurchasesUpdated(answer(BillingResponseCode.OK), new ArrayList<>(purchases));
    }

    @Override public int getConnectionState() { return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED; }
    @Override public boolean isReady() { return ready; }
    /**
     * Connects at once and calls the listener before returning, on the caller's thread, while the
     * Play Billing library binds to the store's service and reports setup later.
     */
    @Override public void startConnection(BillingClientStateListener l) { ready = true; l.onBillingSetupFinished(answer(BillingResponseCode.OK)); }
    @Override public void endConnection() { ready = false; }
    @Override public BillingResult isFeatureSupported(String feature) { return answer(BillingResponseCode.OK); }
    /**
     * Every purchase flow fails with ITEM_UNAVAILABLE and nothing is shown; the library opens the
     * store's purchase screen.
     */
    @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return answer(BillingResponseCode.ITEM_UNAVAILABLE); }
    /**
     * Answers an empty list whatever products are asked for; the library returns their details
     * from the store.
     */
    @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) { l.onProductDetailsResponse(answer(BillingResponseCode.OK), new ArrayList<>()); }
    /**
     * Ignores the product type in params and returns every given purchase, where the library
     * answers only purchases of the type asked for.
     */
    @Override public synchronized void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) { l.onQueryPurchasesResponse(answer(BillingResponseCode.OK), new ArrayList<>(purchases)); }
    @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), l); }

    @Override
    public synchronized void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        for (int i = 0; i < purchases.size(); i++) {
            Purchase p = purchases.get(i);
            if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                try {
                    purchases.set(i, new Purchase(new JSONObject(p.getOriginalJson()).put("acknowledged", true).toString(), p.getSignature()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                l.onAcknowledgePurchaseResponse(answer(BillingResponseCode.OK));
                return;
            }
        }
        l.onAcknowledgePurchaseResponse(answer(BillingResponseCode.ITEM_NOT_OWNED));
    }

    /**
     * Nothing can be consumed, not even a purchase from givePurchase, unlike the library.
     */
    @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) { l.onConsumeResponse(answer(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken()); }
    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) { l.onPurchaseHistoryResponse(answer(BillingResponseCode.OK), new ArrayList<>()); }
    @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { l.onPurchaseHistoryResponse(answer(BillingResponseCode.OK), new ArrayList<>()); }
    @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) { l.onSkuDetailsResponse(answer(BillingResponseCode.OK), new ArrayList<>()); }
    @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return answer(BillingResponseCode.FEATURE_NOT_SUPPORTED); }
    @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return answer(BillingResponseCode.FEATURE_NOT_SUPPORTED); }
    @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return answer(BillingResponseCode.FEATURE_NOT_SUPPORTED); }
    @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { l.onAlternativeBillingOnlyTokenResponse(answer(BillingResponseCode.FEATURE_NOT_SUPPORTED), null); }
    @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { l.onExternalOfferReportingDetailsResponse(answer(BillingResponseCode.FEATURE_NOT_SUPPORTED), null); }
    @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { l.onBillingConfigResponse(answer(BillingResponseCode.FEATURE_NOT_SUPPORTED), null); }
    @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { l.onAlternativeBillingOnlyAvailabilityResponse(answer(BillingResponseCode.FEATURE_NOT_SUPPORTED)); }
    @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { l.onExternalOfferAvailabilityResponse(answer(BillingResponseCode.FEATURE_NOT_SUPPORTED)); }
}

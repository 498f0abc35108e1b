/*
 * Wraps a BillingClient for in-app products: startConnection connects it, a successful setup leads
 * to onBillingReady and a query of owned purchases, and new purchases arrive in
 * onPurchasesUpdated; both paths feed PurchaseResultListener. Hint packs are consumed so they can
 * be bought again, then credited in SettingsStore. Screens learn results only from the LiveData
 * fields, which are set with postValue and so may be written from billing callback threads.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zenvalor.line.dots.R;

import java.util.Collections;
import java.util.List;

import preferences.SettingsStore;

/**
 * Play Billing for the full version and the two hint packs. Setup answers go to BillingSetupHandler,
 * purchases to PurchaseResultListener; the screens read the live data below.
 */
public final class BillingController implements PurchasesUpdatedListener {
    public final SettingsStore flags;
    public BillingClient billingClient;

    /** The premium state PurchaseResultListener finds (true only for a GPA order). */
    public final MutableLiveData<Boolean> state = new MutableLiveData<>();

    /** The products' details, for their prices. */
    public final MutableLiveData<List<ProductDetails>> purchaseUpdates = new MutableLiveData<>();

    /** True once bought hints are credited. */
    public final MutableLiveData<Boolean> hintsEvent = new MutableLiveData<>();

    /** A product could not be had from the store (a string id). */
    public final MutableLiveData<Integer> unavailableEvent = new MutableLiveData<>();

    /** A purchase failed (a string id). */
    public final MutableLiveData<Integer> failureEvent = new MutableLiveData<>();

    public BillingController(Context context, SettingsStore flags) {
        this.flags = flags;
        // setListener(this) makes onPurchasesUpdated receive the result of every launched flow;
        // enablePendingPurchases lets the client handle purchases that complete later.
        this.billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    public final void startConnection() {
        BillingSetupHandler setupHandler = new BillingSetupHandler(this);
        // Setup results go to a BillingSetupHandler made for this connection attempt; a disconnect
        // is not acted on here.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                setupHandler.onBillingSetupFinished(billingResult);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Setup succeeded: the purchases the store holds for this user go to PurchaseResultListener. */
    public final void onBillingReady() {
        // Only one-time in-app products are queried, which covers the full version and the hint
        // packs.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        // The method reference binds to a fresh PurchaseResultListener, which gets the query's
        // result and purchase list.
        billingClient.queryPurchasesAsync(params, new PurchaseResultListener(this)::handlePurchases);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK code with a null list falls to the next branch and posts purchase_failed; a user
        // cancel posts nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            new PurchaseResultListener(this).handlePurchases(billingResult, purchases);
        } else if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
            failureEvent.postValue(R.string.purchase_failed);
        }
    }

    /** The answer to the one-product query of a tapped product: launches its purchase. */
    public final void launchPurchase(Activity activity, List<ProductDetails> productDetails) {
        if (productDetails.isEmpty()) {
            unavailableEvent.postValue(R.string.billing_unavailable);
            return;
        }
        // Only the first product's details are used; the query is expected to hold just the tapped
        // one.
        BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails.get(0)).build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(product)).build();
        // Only the launch is checked here; the purchase outcome arrives later in
        // onPurchasesUpdated.
        if (billingClient.launchBillingFlow(activity, params).getResponseCode() != BillingClient.BillingResponseCode.OK) {
            failureEvent.postValue(R.string.purchase_failed);
        }
    }

    /** A hint pack is bought: it is consumed, and credited once the store confirms. */
    public final void onHintsPurchased(String sku, String purchaseToken) {
        // The purchase token identifies what to consume, so the store drops ownership and the pack
        // can be bought again.
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient.consumeAsync(params, (billingResult, token) -> onHintsConsumed(sku, billingResult));
    }

    public final void onHintsConsumed(String sku, BillingResult billingResult) {
        // A failed consume credits nothing and posts no event, so hints are never added for an
        // unconsumed pack.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // The hundred-hint product id gives 100 and every other sku gives 50. Example: 20 stored
        // hints plus that pack stores 120.
        int count = sku.equals("com.zenvalor.line.dots.hints.100") ? 100 : 50;
        flags.setHintCount(flags.getHintCount() + count);
        hintsEvent.postValue(Boolean.TRUE);
    }
}

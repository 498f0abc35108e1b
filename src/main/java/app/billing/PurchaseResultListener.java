/*
 * Turns billing client callbacks into app state. Product details are posted as they are to the
 * controller's purchaseUpdates live data. handlePurchases runs in three steps. It first scans for
 * the premium product. Then, for each purchase, it credits hint packs through the controller, sets
 * or clears the "flv" flag and posts the premium state. Finally it acknowledges items that are
 * purchased but not yet acknowledged. Every branch that touches the client needs the controller's
 * billingClient to be set.
 */
package app.billing;

import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;


import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

import preferences.FlagStore;
import preferences.SettingsStore;

import kotlin.text.StringsKt;

public final class PurchaseResultListener implements ProductDetailsResponseListener {

    public final BillingController owner;

    public PurchaseResultListener(BillingController billingController) {
        this.owner = billingController;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> purchaseHistory) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // An empty list posts nothing, so observers keep whatever value was posted last.
        if (!purchaseHistory.isEmpty()) {
            owner.purchaseUpdates.postValue(purchaseHistory);
        }
    }

    public final void handlePurchases(
            BillingResult billingResult,
            List<? extends Purchase> purchases
    ) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");

        // --- 1) ЧИ Є ПРЕМІУМ СЕРЕД ПОКУПОК ---
        boolean premiumFound = false;
        // Only the first product id of each purchase is compared, and the scan stops at the first
        // premium match.
        Iterator<? extends Purchase> firstPassIterator = purchases.iterator();
        while (true) {
            if (!firstPassIterator.hasNext()) {
                break;
            }
            Purchase purchase = firstPassIterator.next();
            Object sku = CollectionsKt.firstOrNull(purchase.getProducts());
            if (Intrinsics.areEqual(sku, "com.zenvalor.line.dots.premium")) {
                premiumFound = true;
                break;
            }
        }

        // Тут premium=true не ставиться лише через факт придбання SKU:
        // прапорець вмикається нижче, якщо orderId починається з "GPA".
        SettingsStore settings = owner.flags;
        // The flag is cleared up front only when no premium purchase is listed; when one is
        // listed, the second pass alone decides the flag.
        if (!premiumFound) {
            ((FlagStore) settings).putBoolean("flv", false);
        }

        // --- 2) ПРОХОДИМОСЬ ПО ПОКУПКАХ ---
        for (Purchase purchase : purchases) {
            // Only the first product id counts, so a purchase with no products skips the product
            // branches and goes straight to acknowledgement.
            String sku = (String) CollectionsKt.firstOrNull(purchase.getProducts());
            String orderId;
            if (sku != null) {
                // The hash only picks a branch, and equals confirms the id; a different string
                // with a matching hash does nothing.
                int hash = sku.hashCode();
                if (hash != -1149754291) {
                    if (hash != -1473468985) {
                        if (hash == 1567097925) {
                            // --- 100 HINTS ---
                            if (sku.equals("com.zenvalor.line.dots.hints.100")) {
                                String token = purchase.getPurchaseToken();
                                Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                                // Hints are credited on every pass that lists this purchase,
                                // whatever its purchase state, and the purchase token is passed
                                // along with the product id.
                                owner.onHintsPurchased("com.zenvalor.line.dots.hints.100", token);
                            }
                        }
                    } else {
                        // --- 50 HINTS ---
                        if (sku.equals("com.zenvalor.line.dots.hints.50")) {
                            String token = purchase.getPurchaseToken();
                            Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                            // Same as the 100-hint branch, but for the 50-hint product id.
                            owner.onHintsPurchased("com.zenvalor.line.dots.hints.50", token);
                        }
                    }
                } else if (sku.equals("com.zenvalor.line.dots.premium")) {
                    int state = purchase.getPurchaseState();
                    MutableLiveData<Boolean> state2 = owner.state;
                    // States 1 and 2 are the library's purchased and pending states; any other
                    // state clears the flag and posts false.
                    if (state == 1 || purchase.getPurchaseState() == 2) {
                        orderId = purchase.getOrderId();
                        // An empty order id becomes null, and checkNotNull then throws a
                        // NullPointerException instead of clearing the flag.
                        String orderIdVal = TextUtils.isEmpty(orderId) ? null : orderId;
                        Intrinsics.checkNotNull(orderIdVal);
                        // The prefix test ignores case, so an order id "gpa.1234" turns premium
                        // on, while "ABC.1" clears the flag and posts false.
                        if (StringsKt.startsWith(orderIdVal, "GPA", true)) {
                            ((FlagStore) settings).putBoolean("flv", true);
                            state2.postValue(true);

                            // A pending premium purchase that passes the prefix test also starts a
                            // fresh in-app purchase query.
                            if (purchase.getPurchaseState() == 2) {
                                BillingClient client = owner.billingClient;
                                if (client != null) {
                                    // The query's callback is empty, so its results are discarded.
                                    PurchasesResponseListener queryResponse = (result, list) -> { };
                                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), queryResponse);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                    throw null;
                                }
                            }
                        } else {
                            ((FlagStore) settings).putBoolean("flv", false);
                            state2.postValue(false);
                        }
                    } else {
                        ((FlagStore) settings).putBoolean("flv", false);
                        state2.postValue(false);
                    }
                }
            }
            // Acknowledgement does not depend on the product branches above. It covers every
            // purchased item, hints and unknown ids included. Pending items are never acknowledged
            // here.
            if (purchase.getPurchaseState() == 1) {
                boolean isAcknowledged = purchase.isAcknowledged();
                // Підтверджуємо ще не підтверджену покупку
                if (!isAcknowledged) {
                    String purchaseToken = purchase.getPurchaseToken();
                    BillingClient client = owner.billingClient;
                    if (client != null) {
                        // The token is checked only after the client, so a missing client throws
                        // before a missing token is noticed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                        builder.setPurchaseToken(purchaseToken);
                        // The acknowledgement result is ignored, so a failed acknowledgement is
                        // not retried by this code.
                        AcknowledgePurchaseResponseListener acknowledgeResponse = result -> { };
                        client.acknowledgePurchase(builder.build(), acknowledgeResponse);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                }
            }
        }
    }
}

package app.billing;

import android.text.TextUtils;

import androidx.appcompat.widget.j_2;
import androidx.lifecycle.x_2;

import async.ResultHolder;

import billingclient.BillingConnection;
import billingclient.BillingEvents;
import billingclient.BillingLogger;
import billingclient.BillingResponse;
import billingclient.BillingResponses;
import billingclient.ClientTask;
import billingclient.PurchaseHistoryListener;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.i_2;

import org.json.JSONObject;

import preferences.FlagStore;
import preferences.SettingsStore;

import support.DefaultBillingLogger;

import text.StringChecks;

import tokens.PurchaseTokenParams;

public final class PurchaseResultListener implements PurchaseHistoryListener {

    public final BillingController owner;

    public PurchaseResultListener(BillingController billingController) {
        this.owner = billingController;
    }

    @Override
    public final void handlePurchaseHistory(BillingResponse billingResult, ArrayList purchaseHistory) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (!purchaseHistory.isEmpty()) {
            owner.purchaseUpdates.f(purchaseHistory);
        }
    }

    public final void handlePurchases(
            BillingResponse billingResult,
            List<? extends Purchase> purchases
    ) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");

        // --- 1) ЧИ Є ПРЕМІУМ СЕРЕД ПОКУПОК ---
        boolean premiumFound = false;
        Iterator<? extends Purchase> firstPassIterator = purchases.iterator();
        while (true) {
            if (!firstPassIterator.hasNext()) {
                break;
            }
            Purchase purchase = firstPassIterator.next();
            Object sku = i_2.K(purchase.a());
            if (Intrinsics.areEqual(sku, "com.zenvalor.line.dots.premium")) {
                premiumFound = true;
                break;
            }
        }

        // Тут premium=true не ставиться лише через факт придбання SKU:
        // прапорець вмикається нижче, якщо orderId починається з "GPA".
        SettingsStore settings = owner.flags;
        if (!premiumFound) {
            ((FlagStore) settings).putBoolean("flv", false);
        }

        // --- 2) ПРОХОДИМОСЬ ПО ПОКУПКАХ ---
        for (Purchase purchase : purchases) {
            String sku = (String) i_2.K(purchase.a());
            String orderId;
            if (sku != null) {
                int hash = sku.hashCode();
                if (hash != 52560976) {
                    if (hash != 1438565924) {
                        if (hash == 1645866888) {
                            // --- 100 HINTS ---
                            if (sku.equals("com.zenvalor.line.dots.hints.100")) {
                                String token = purchase.getPurchaseToken();
                                Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                                owner.onHintsPurchased("com.zenvalor.line.dots.hints.100", token);
                            }
                        }
                    } else {
                        // --- 50 HINTS ---
                        if (sku.equals("com.zenvalor.line.dots.hints.50")) {
                            String token = purchase.getPurchaseToken();
                            Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                            owner.onHintsPurchased("com.zenvalor.line.dots.hints.50", token);
                        }
                    }
                } else if (sku.equals("com.zenvalor.line.dots.premium")) {
                    JSONObject json = purchase.c;
                    int state = purchase.b();
                    x_2 state2 = owner.state;
                    if (state == 1 || purchase.b() == 2) {
                        orderId = json.optString("orderId");
                        String orderIdVal = TextUtils.isEmpty(orderId) ? null : orderId;
                        Intrinsics.checkNotNull(orderIdVal);
                        if (StringChecks.startsWith(orderIdVal, "GPA", true)) {
                            ((FlagStore) settings).putBoolean("flv", true);
                            state2.f(true);

                            if (purchase.b() == 2) {
                                BillingConnection client = owner.billingClient;
                                if (client != null) {
                                    ResultHolder queryResponse = new ResultHolder();
                                    if (!client.isReady()) {
                                        BillingLogger logger = client.logger;
                                        BillingResponse notReadyResult = BillingResponses.notReady;
                                        ((DefaultBillingLogger) logger).log(BillingEvents.failure(2, 11, notReadyResult));
                                        Intrinsics.checkNotNullParameter(notReadyResult, "billingResult");
                                    } else if (client.execute(new ClientTask(3, client, "inapp", queryResponse), 30000L,
                                            new j_2(client, queryResponse, 13), client.callbackHandler()) == null) {
                                        BillingResponse failure = client.failureResult();
                                        BillingLogger logger = client.logger;
                                        ((DefaultBillingLogger) logger).log(BillingEvents.failure(25, 11, failure));
                                        Intrinsics.checkNotNullParameter(failure, "billingResult");
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                    throw null;
                                }
                            }
                        } else {
                            ((FlagStore) settings).putBoolean("flv", false);
                            state2.f(false);
                        }
                    } else {
                        ((FlagStore) settings).putBoolean("flv", false);
                        state2.f(false);
                    }
                }
            }
            if (purchase.b() == 1) {
                JSONObject json = purchase.c;
                boolean isAcknowledged = json.optBoolean("acknowledged", true);
                // Підтверджуємо ще не підтверджену покупку
                if (!isAcknowledged) {
                    String purchaseToken = purchase.getPurchaseToken();
                    BillingConnection client = owner.billingClient;
                    if (client != null) {
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        PurchaseTokenParams builder = new PurchaseTokenParams(0);
                        builder.purchaseToken = purchaseToken;
                        ResultHolder acknowledgeResponse = new ResultHolder();
                        if (!client.isReady()) {
                            BillingLogger womObject = client.logger;
                            BillingResponse billingResult2 = BillingResponses.notReady;
                            ((DefaultBillingLogger) womObject).log(BillingEvents.failure(2, 3, billingResult2));
                            Intrinsics.checkNotNullParameter(billingResult2, "it");
                        } else if (TextUtils.isEmpty(builder.purchaseToken)) {
                            p_2.f("BillingClient", "Please provide a valid purchase token.");
                            BillingLogger womObject2 = client.logger;
                            BillingResponse billingResult3 = BillingResponses.invalidToken;
                            ((DefaultBillingLogger) womObject2).log(BillingEvents.failure(26, 3, billingResult3));
                            Intrinsics.checkNotNullParameter(billingResult3, "it");
                        } else if (!client.acknowledgeSupported) {
                            BillingLogger womObject3 = client.logger;
                            BillingResponse billingResult4 = BillingResponses.unsupported;
                            ((DefaultBillingLogger) womObject3).log(BillingEvents.failure(27, 3, billingResult4));
                            Intrinsics.checkNotNullParameter(billingResult4, "it");
                        } else {
                            ClientTask acknowledgeTask = new ClientTask(5, client, builder, acknowledgeResponse);
                            if (client.execute(acknowledgeTask, 30000L, new j_2(client, acknowledgeResponse, 16), client.callbackHandler()) != null) {
                                continue;
                            }
                            BillingResponse billingResult5 = client.failureResult();
                            BillingLogger womObject4 = client.logger;
                            ((DefaultBillingLogger) womObject4).log(BillingEvents.failure(25, 3, billingResult5));
                            Intrinsics.checkNotNullParameter(billingResult5, "it");
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                }
            }
        }
    }
}

/*
 * Reacts to the billing connection finishing setup. On a response code of 0 it tells the owning
 * controller that billing is ready. It then asks the controller's client for details of three
 * in-app products. The results go to a PurchaseResultListener bound to the same controller. Any
 * other response code is ignored, so no query is made.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsParams.Product;


import java.util.Arrays;

public final class BillingSetupHandler {

    public final BillingController owner;

    public BillingSetupHandler(BillingController billingController) {
        this.owner = billingController;
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only code 0 goes on; any other result returns without notifying the controller or
        // querying products.
        if (billingResult.getResponseCode() == 0) {
            BillingController controller = this.owner;
            // onBillingReady runs before the query is built, so the controller is told billing is
            // ready even if its billingClient turns out to be null below.
            controller.onBillingReady();
            QueryProductDetailsParams.Builder f = QueryProductDetailsParams.newBuilder();
            Product[] products = new Product[3];
            Product.Builder first = Product.newBuilder();
            first.setProductId("com.zenvalor.line.dots.premium");
            first.setProductType("inapp");
            products[0] = first.build();
            Product.Builder second = Product.newBuilder();
            second.setProductId("com.zenvalor.line.dots.hints.50");
            second.setProductType("inapp");
            products[1] = second.build();
            Product.Builder third = Product.newBuilder();
            third.setProductId("com.zenvalor.line.dots.hints.100");
            third.setProductType("inapp");
            products[2] = third.build();
            // Every entry uses type "inapp"; the array order only fixes the order of the requested
            // product list.
            f.setProductList(Arrays.asList(products));
            QueryProductDetailsParams params = f.build();
            BillingClient billingClient = controller.billingClient;
            // A null billingClient is reported with Kotlin's uninitialized-property exception
            // instead of a query, so the controller must have set its client before setup
            // finishes.
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(params, new PurchaseResultListener(controller));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                // Never reached, because the helper above always throws; it only ends the branch
                // for the compiler.
                throw null;
            }
        }
    }
}

package app.billing;

import billingclient.BillingConnection;
import billingclient.BillingResponse;
import billingclient.Product;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.play_billing.x2_2;

import query.ProductQueryBuilder;

import support.ProductBuilder;
import support.ToStringHelper;

import app.wrappers.MultiWrapper;

public final class BillingSetupHandler {

    public final BillingController owner;

    public BillingSetupHandler(BillingController billingController) {
        this.owner = billingController;
    }

    public final void onBillingSetupFinished(BillingResponse billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0) {
            BillingController controller = this.owner;
            controller.onBillingReady();
            ProductQueryBuilder f = new ProductQueryBuilder((ToStringHelper) null);
            Product[] products = new Product[3];
            ProductBuilder first = new ProductBuilder((ToStringHelper) null);
            first.productId = "com.zenvalor.line.dots.premium";
            first.productType = "inapp";
            products[0] = first.build();
            ProductBuilder second = new ProductBuilder((ToStringHelper) null);
            second.productId = "com.zenvalor.line.dots.hints.50";
            second.productType = "inapp";
            products[1] = second.build();
            ProductBuilder third = new ProductBuilder((ToStringHelper) null);
            third.productId = "com.zenvalor.line.dots.hints.100";
            third.productType = "inapp";
            products[2] = third.build();
            f.setProducts(x2_2.a(products));
            MultiWrapper params = new MultiWrapper(f);
            BillingConnection billingClient = controller.billingClient;
            if (billingClient != null) {
                billingClient.queryProductDetails(params, new PurchaseResultListener(controller));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
        }
    }
}

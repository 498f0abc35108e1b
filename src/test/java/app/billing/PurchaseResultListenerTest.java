/*
 * Feeds hand-built Purchase objects to PurchaseResultListener and reads the outcome back from the
 * SettingsStore flag and the BillingController LiveData. setUp starts the billing connection, and
 * each handle call idles the main looper so that work posted by the listener has landed before the
 * assertions run.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.SettingsStore;

/** Purchases reach the app only through PurchaseResultListener; the store client here answers unavailable. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseResultListenerTest {
    static final String PREMIUM = "com.zenvalor.line.dots.premium";
    static final String HINTS_50 = "com.zenvalor.line.dots.hints.50";
    static final String HINTS_100 = "com.zenvalor.line.dots.hints.100";
    /**
     * The purchaseState values written into each purchase's JSON.
     */
    static final int PURCHASED = 0;
    static final int PENDING = 4;

    private SettingsStore settings;
    private BillingController billing;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        // A plain SharedPreferences file, not the encrypted store, so the flags can be read
        // without key setup.
        settings = new SettingsStore(context.getSharedPreferences("billing-test", Context.MODE_PRIVATE));
        billing = new BillingController(context, settings);
        billing.startConnection();
        // Runs the connection callback before any test uses the controller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Purchase purchase(String sku, int state, String orderId) throws Exception {
        // Builds a purchase from raw JSON: the product, the state, the order id, a token derived
        // from the sku, and an unacknowledged flag. The signature is an arbitrary string.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":" + state + ",\"orderId\":\"" + orderId
                + "\",\"purchaseToken\":\"token-" + sku + "\",\"acknowledged\":false}", "signature");
    }

    private void handle(Purchase... purchases) {
        // Uses a new listener and a result with response code 0 for every batch.
        new PurchaseResultListener(billing).handlePurchases(BillingResult.newBuilder().setResponseCode(0).build(), Arrays.asList(purchases));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void premiumNeedsAGpaOrder() throws Exception {
        // An order id starting with GPA turns premium on and sets state to TRUE.
        handle(purchase(PREMIUM, PURCHASED, "GPA.3301-2841-7764-12345"));
        assertTrue(settings.getStore());
        assertEquals(Boolean.TRUE, billing.state.getValue());

        // A premium purchase whose order id lacks that prefix turns premium off again. This shows
        // that each batch recomputes the flag instead of adding to it.
        handle(purchase(PREMIUM, PURCHASED, "12999763169054705758.1371079406387615"));
        assertFalse(settings.getStore());
        assertEquals(Boolean.FALSE, billing.state.getValue());

        // A pending premium order with a GPA id counts too, as the listener's code has it.
        handle(purchase(PREMIUM, PENDING, "GPA.3301-2841-7764-99999"));
        assertTrue(settings.getStore());

        // Purchases without premium clear it.
        handle(purchase(HINTS_50, PURCHASED, "GPA.1111-2222-3333-44444"));
        assertFalse(settings.getStore());
    }

    @Test
    public void hintPacksCountOnlyOnceTheStoreConsumesThem() throws Exception {
        // Starts from 3, so the additions below can be told apart from the starting count.
        settings.setHintCount(3);
        handle(purchase(HINTS_50, PURCHASED, "GPA.1111-2222-3333-44444"), purchase(HINTS_100, PENDING, "GPA.5555-6666-7777-88888"));
        // The unavailable client consumed nothing: no hints, no premium.
        assertEquals(3, settings.getHintCount());
        assertFalse(settings.getStore());

        BillingResult consumed = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // Calls the consume callback directly, standing in for the store finishing the
        // consumption.
        billing.onHintsConsumed(HINTS_50, consumed);
        billing.onHintsConsumed(HINTS_100, consumed);
        shadowOf(Looper.getMainLooper()).idle();
        // 3 + 50 + 100 = 153. Both packs count once each is consumed, whether it was purchased or
        // pending.
        assertEquals(153, settings.getHintCount());
        // Posting hintsEvent tells observers that the count changed.
        assertEquals(Boolean.TRUE, billing.hintsEvent.getValue());
    }
}

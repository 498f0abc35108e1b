/*
 * Opens PurchaseFragment in MainActivity by setting the view model's fullEvent, then checks its
 * price labels and taps. The first test leaves billing as it comes, so product queries fail as
 * unavailable; taps must then change neither the hint count nor the store flag. The second test
 * feeds a successful product-details answer with three built products to PurchaseResultListener
 * before the screen opens. The prices must then appear on each of two openings, with the back
 * button closing the screen between them.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.billing.PurchaseResultListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.StartApp;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import databinding.PurchaseBinding;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import preferences.SettingsStore;

/** The store client here answers unavailable: the unpaid answer. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    @Test
    public void unavailableStoreShowsNoPriceAndTapsChangeNothing() {
        // The hint count is set before the activity is built so the screen can show it.
        SettingsStore settings = StartApp.settings();
        settings.setHintCount(5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A true fullEvent is what opens the purchase screen; the idle lets the fragment
        // transaction run.
        main.getViewModel().fullEvent.setValue(Boolean.TRUE);
        shadowOf(Looper.getMainLooper()).idle();
        PurchaseBinding binding = (PurchaseBinding) ((PurchaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContainer)).binding;
        // With no product details received, every price label stays empty.
        assertEquals("", binding.tvPremiumPrice.getText().toString());
        assertEquals("", binding.tv50Price.getText().toString());
        assertEquals("", binding.tv100Price.getText().toString());
        // your_hints_ takes the count as a long, here 5.
        assertEquals(main.getString(R.string.your_hints_, 5L), binding.tvHintsCount.getText().toString());

        // The tap queries the product through BillingController, whose answer says the store is unavailable.
        binding.llPremium.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The failure shows as a snackbar, whose text view is found by the library's snackbar_text
        // id.
        TextView message = main.getCurrentSnackbar().getView().findViewById(R.id.snackbar_text);
        assertEquals(main.getString(R.string.billing_unavailable), message.getText().toString());
        binding.ll100Hints.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hint pack tap adds no hints and the store flag stays false while billing is
        // unavailable.
        assertEquals(5L, settings.getHintCount());
        assertFalse(settings.getStore());
    }

    @Test
    public void theStoresPricesShowOnEveryOpening() throws Exception {
        StartApp.settings();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the store's answer to the product query, as the billing client hands it to the listener
        Constructor<ProductDetails> details = ProductDetails.class.getDeclaredConstructor(String.class);
        // ProductDetails has no public constructor; the declared one takes the product's JSON, so
        // access is opened by reflection.
        details.setAccessible(true);
        List<ProductDetails> products = new ArrayList<>();
        // Each product id is the app package plus this suffix, and the formattedPrice in each
        // one-time offer is the text the labels must show.
        String[][] prices = {{"premium", "$4.99"}, {"hints.50", "$0.99"}, {"hints.100", "$1.49"}};
        for (String[] price : prices) {
            products.add(details.newInstance("{\"productId\":\"com.zenvalor.line.dots." + price[0] + "\",\"type\":\"inapp\","
                    + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"" + price[1] + "\",\"priceAmountMicros\":1,\"priceCurrencyCode\":\"USD\"}}"));
        }
        // Response code 0 is the billing library's OK code, so the listener takes the list as a
        // successful answer.
        new PurchaseResultListener(main.billing).onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), products);
        shadowOf(Looper.getMainLooper()).idle();
        // Two openings check that the prices survive the screen being closed and opened again, not
        // only the first showing.
        for (int opening = 0; opening < 2; opening++) {
            main.getViewModel().fullEvent.setValue(Boolean.TRUE);
            shadowOf(Looper.getMainLooper()).idle();
            PurchaseFragment purchase = (PurchaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
            PurchaseBinding binding = (PurchaseBinding) purchase.binding;
            assertEquals("$4.99", binding.tvPremiumPrice.getText().toString());
            assertEquals("$0.99", binding.tv50Price.getText().toString());
            assertEquals("$1.49", binding.tv100Price.getText().toString());
            binding.ivBack.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

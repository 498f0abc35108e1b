package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.StartApp;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import databinding.PurchaseBinding;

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
        SettingsStore settings = StartApp.settings();
        settings.setHighScore(5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getViewModel().fullEvent.setValue(Boolean.TRUE);
        shadowOf(Looper.getMainLooper()).idle();
        PurchaseBinding binding = (PurchaseBinding) ((PurchaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContainer)).binding;
        assertEquals("", binding.tvPremiumPrice.getText().toString());
        assertEquals("", binding.tv50Price.getText().toString());
        assertEquals("", binding.tv100Price.getText().toString());
        assertEquals(main.getString(R.string.your_hints_, 5L), binding.tvHintsCount.getText().toString());

        // The tap queries the product through BillingController, whose answer says the store is unavailable.
        binding.llPremium.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = main.getCurrentSnackbar().getView().findViewById(R.id.snackbar_text);
        assertEquals(main.getString(R.string.billing_unavailable), message.getText().toString());
        binding.ll100Hints.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5L, settings.getHighScore());
        assertFalse(settings.getStore());
    }
}

/*
 * Serves as either an ad reward listener or a product-details listener, funnelling both into run,
 * which switches on kind. target and value are untyped, so each kind relies on its creator passing
 * matching types.
 */
package callbacks;

import app.billing.BillingController;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.zenvalor.line.dots.data.enums.SkinType;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import java.util.List;

import preferences.SettingsStore;

/**
 * MainActivity's answers chosen by kind: 9 the reward of the ad watched for a skin (target the
 * activity, value the skin), 10 the details of a tapped product (target the billing, value the
 * activity that launches its purchase).
 */
public final class ActionCallback implements OnUserEarnedRewardListener, ProductDetailsResponseListener {
    public final Object target;
    public final int kind;
    public final Object value;

    public ActionCallback(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // A reward carries no product list, so run gets null; kind 9 never reads it.
        run(null);
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
        run(productDetails);
    }

    public final void run(List<ProductDetails> productDetails) {
        switch (kind) {
            case 9: {
                // The skin unlocks under its name and the skins list reloads.
                MainActivity activity = (MainActivity) target;
                // The skin's toString becomes the preference key set to true, so any reader must
                // use that same key.
                SkinType type = (SkinType) value;
                ((SettingsStore) activity.getViewModel().getPreferences()).putBoolean(type.toString(), true);
                activity.getViewModel().skinUnlockedEvent.setValue(Boolean.TRUE);
                break;
            }
            // Every kind other than 9 lands here and passes the details list on as received.
            default:
                ((BillingController) target).launchPurchase((MainActivity) value, productDetails);
                break;
        }
    }
}

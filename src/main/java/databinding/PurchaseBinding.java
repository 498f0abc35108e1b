/*
 * Holds the purchase screen's views as its caller passes them; it does no lookup and no null
 * checks, so every argument must already be the matching view.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_purchase: back, the premium check mark, the three product rows and their
 * prices, and the hint count.
 */
public final class PurchaseBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivCheck;
    /**
     * Product rows; each row's price text is the field with the same number or name below:
     * tv100Price, tv50Price and tvPremiumPrice.
     */
    public final LinearLayout ll100Hints;
    public final LinearLayout ll50Hints;
    public final LinearLayout llPremium;
    /**
     * AppCompatTextView is a TextView, so text and visibility calls work on these as on any
     * TextView.
     */
    public final AppCompatTextView tv100Price;
    public final AppCompatTextView tv50Price;
    public final AppCompatTextView tvHintsCount;
    public final AppCompatTextView tvPremiumPrice;

    /**
     * Three LinearLayouts and four AppCompatTextViews sit side by side in the argument list, so
     * swapping two of the same type still compiles but binds the wrong view.
     */
    public PurchaseBinding(LinearLayout rootView, ImageView ivBack, ImageView ivCheck, LinearLayout ll100Hints,
            LinearLayout ll50Hints, LinearLayout llPremium, AppCompatTextView tv100Price, AppCompatTextView tv50Price,
            AppCompatTextView tvHintsCount, AppCompatTextView tvPremiumPrice) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCheck = ivCheck;
        this.ll100Hints = ll100Hints;
        this.ll50Hints = ll50Hints;
        this.llPremium = llPremium;
        this.tv100Price = tv100Price;
        this.tv50Price = tv50Price;
        this.tvHintsCount = tvHintsCount;
        this.tvPremiumPrice = tvPremiumPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * One Function1 implementation serves every listener and observer on the purchase screen, and the
 * kind set at construction chooses its job. invoke dispatches on kind: kinds 0 to 3 go to
 * handleClick for back navigation or one of three purchase requests, kind 5 fills price labels
 * from a list of ProductDetails, and kind 4 and every other kind pass a Boolean to
 * onPremiumChanged. Most paths read the fragment's binding through Intrinsics.checkNotNull. Those
 * paths throw if they run while the binding is null.
 */
package app.purchase;

import com.zenvalor.line.dots.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import databinding.PurchaseBinding;

import kotlin.Unit;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;

import androidx.fragment.app.FragmentActivity;


import kotlin.jvm.internal.Lambda;


import app.ui.main.MainViewModel;

import preferences.SettingsStore;

import androidx.viewbinding.ViewBinding;

public final class PurchaseActionHandler extends Lambda implements Function1 {
    /**
     * Valid values are 0 to 6, matching the handlers PurchaseFragment.setupViews creates. A value
     * no switch names falls to that switch's default.
     */
    public final int kind;

    /**
     * Every path reaches the screen's views and view models through this fragment.
     */
    public final PurchaseFragment fragment;

    /**
     * The Boolean is read only for kind 4. Every other kind, in practice 6, takes the default
     * branch and ignores it.
     */
    public final void onPremiumChanged(Boolean bool) {
        switch (this.kind) {
            case 4:
                // For kind 4 the screen is refreshed only while the fragment is attached and the
                // value is true. A false value leaves the screen unchanged.
                if (!this.fragment.isDetached()) {
                    Intrinsics.checkNotNullParameter(bool, "it");
                    if (bool) {
                        this.fragment.updateHints();
                        return;
                    }
                    return;
                }
                return;
            // The argument is ignored here. The hint text is rebuilt from SettingsStore every
            // time, so any event on the observed data refreshes the count.
            default:
                PurchaseBinding purchaseBinding;
                String string;
                // getStore() chooses between the fixed unlimited-hints text and your_hints_
                // formatted with getHintCount(). This is the same rule as
                // PurchaseFragment.updateHints, so change both together.
                if (((SettingsStore) ((PurchaseViewModel) this.fragment.purchaseViewModel.getValue()).getPreferences()).getStore()) {
                    ViewBinding viewBinding = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    purchaseBinding = (PurchaseBinding) viewBinding;
                    string = this.fragment.getString(R.string.unlimited_hints);
                } else {
                    ViewBinding viewBinding2 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    purchaseBinding = (PurchaseBinding) viewBinding2;
                    Object[] objArr = new Object[1];
                    objArr[0] =
                            ((SettingsStore)
                                            ((PurchaseViewModel)
                                                            this.fragment.purchaseViewModel
                                                                    .getValue())
                                                    .getPreferences())
                                    .getHintCount();
                    string =
                            this.fragment.requireContext().getString(R.string.your_hints_, objArr);
                }
                purchaseBinding.tvHintsCount.setText(string);
                return;
        }
    }

    /**
     * Kinds 1 to 3 publish a product ID on MainViewModel.purchaseRequestEvent. Kind 3 reaches the
     * hundred-hint ID through the default branch, so any other kind sent here would request that
     * product too.
     */
    public final void handleClick() {
        switch (this.kind) {
            case 0:
                FragmentActivity activity = this.fragment.getActivity();
                // getActivity returns null when the fragment is not attached to an activity, and
                // the click then does nothing.
                if (activity == null) {
                    return;
                }
                activity.onBackPressed();
                return;
            case 1:
                MainViewModel mainViewModel = this.fragment.getMainViewModel();
                // These product ID strings must match the ones compared in invoke's kind-5 branch,
                // so that each button's price label belongs to the product it buys.
                mainViewModel.purchaseRequestEvent.setValue("com.zenvalor.line.dots.premium");
                return;
            case 2:
                MainViewModel mainViewModel2 = this.fragment.getMainViewModel();
                mainViewModel2.purchaseRequestEvent.setValue("com.zenvalor.line.dots.hints.50");
                return;
            default:
                MainViewModel mainViewModel3 = this.fragment.getMainViewModel();
                mainViewModel3.purchaseRequestEvent.setValue("com.zenvalor.line.dots.hints.100");
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        // Every kind returns Unit. super(1) in the constructor declares the single argument
        // each call receives.
        switch (this.kind) {
            case 0:
                handleClick();
                return unitValue;
            case 1:
                handleClick();
                return unitValue;
            case 2:
                handleClick();
                return unitValue;
            case 3:
                handleClick();
                return unitValue;
            case 4:
                onPremiumChanged((Boolean) obj);
                return unitValue;
            case 5:
                // The unchecked cast expects a List of ProductDetails. A different element type
                // fails at the cast inside the loop.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                PurchaseFragment purchaseFragment = this.fragment;
                // An empty list leaves all price labels unchanged.
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ProductDetails purchaseItem = (ProductDetails) it.next();
                        String str = purchaseItem.getProductId();
                        // Switches on the hash first and then confirms with equals. Any ID other
                        // than the two hint IDs ends up in the premium branch, whether its hash
                        // hits a case or not. For example, the premium ID calls updateHints and
                        // then sets tvPremiumPrice.
                        switch (str.hashCode()) {
                            case -1473468985:
                                if (str.equals("com.zenvalor.line.dots.hints.50")) {
                                    ViewBinding viewBinding = purchaseFragment.binding;
                                    Intrinsics.checkNotNull(viewBinding);
                                    PurchaseBinding purchaseBinding = (PurchaseBinding) viewBinding;
                                    // getOneTimePurchaseOfferDetails returns null for a product
                                    // without a one-time offer. The label is then set to null,
                                    // which leaves it empty.
                                    OneTimePurchaseOfferDetails details = purchaseItem.getOneTimePurchaseOfferDetails();
                                    purchaseBinding.tv50Price.setText(details != null ? details.getFormattedPrice() : null);
                                    break;
                                } else {
                                    // updateHints runs first so that the price and check-mark
                                    // visibility match the current premium state before the
                                    // premium price text is written.
                                    purchaseFragment.updateHints();
                                    ViewBinding viewBinding = purchaseFragment.binding;
                                    Intrinsics.checkNotNull(viewBinding);
                                    PurchaseBinding purchaseBinding = (PurchaseBinding) viewBinding;
                                    OneTimePurchaseOfferDetails details = purchaseItem.getOneTimePurchaseOfferDetails();
                                    purchaseBinding.tvPremiumPrice.setText(details != null ? details.getFormattedPrice() : null);
                                    break;
                                }
                            case 1567097925:
                                if (str.equals("com.zenvalor.line.dots.hints.100")) {
                                    ViewBinding viewBinding = purchaseFragment.binding;
                                    Intrinsics.checkNotNull(viewBinding);
                                    PurchaseBinding purchaseBinding = (PurchaseBinding) viewBinding;
                                    OneTimePurchaseOfferDetails details = purchaseItem.getOneTimePurchaseOfferDetails();
                                    purchaseBinding.tv100Price.setText(details != null ? details.getFormattedPrice() : null);
                                    break;
                                } else {
                                    purchaseFragment.updateHints();
                                    ViewBinding viewBinding = purchaseFragment.binding;
                                    Intrinsics.checkNotNull(viewBinding);
                                    PurchaseBinding purchaseBinding = (PurchaseBinding) viewBinding;
                                    OneTimePurchaseOfferDetails details = purchaseItem.getOneTimePurchaseOfferDetails();
                                    purchaseBinding.tvPremiumPrice.setText(details != null ? details.getFormattedPrice() : null);
                                    break;
                                }
                            default:
                                purchaseFragment.updateHints();
                                ViewBinding viewBinding = purchaseFragment.binding;
                                Intrinsics.checkNotNull(viewBinding);
                                PurchaseBinding purchaseBinding = (PurchaseBinding) viewBinding;
                                OneTimePurchaseOfferDetails details = purchaseItem.getOneTimePurchaseOfferDetails();
                                purchaseBinding.tvPremiumPrice.setText(details != null ? details.getFormattedPrice() : null);
                                break;
                        }
                    }
                }
                return unitValue;
            // Kind 6 lands here, and onPremiumChanged then sends it to its own default branch.
            default:
                onPremiumChanged((Boolean) obj);
                return unitValue;
        }
    }

    /**
     * The fragment is held for as long as the handler lives. Because setupViews attaches handlers
     * to view-lifecycle observers and views, they do not outlive the view.
     */
    public PurchaseActionHandler(PurchaseFragment purchaseFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = purchaseFragment;
    }
}

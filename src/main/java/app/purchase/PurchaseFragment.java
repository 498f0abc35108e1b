/*
 * Purchase screen for premium and hint packs. createBinding inflates the layout and checks that
 * each required view exists. setupViews then attaches three MainViewModel observers and four click
 * listeners, each a PurchaseActionHandler with its own kind. Finally it calls updateHints to draw
 * the starting state. updateHints shows either a check mark with unlimited-hints text or the
 * premium price with the stored hint count, depending on SettingsStore.getStore(). Both view
 * models are created lazily with LazyThreadSafetyMode.NONE, which does no locking, so they must be
 * first read from one thread.
 */
package app.purchase;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvalor.line.dots.R;

import app.base.BaseFragment;

import databinding.PurchaseBinding;

import kotlin.LazyThreadSafetyMode;

import app.ui.main.MainViewModel;

import onboarding.ScopeProvider;
import onboarding.ViewModelLazy;


import app.listeners.ClickListener;

import preferences.SettingsStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBinding;

public final class PurchaseFragment extends BaseFragment<PurchaseViewModel, PurchaseBinding> {
    /**
     * Created on the first getMainViewModel call and reused after that.
     */
    public final Lazy mainViewModel;

    /**
     * Read only for its preferences, by updateHints here and by
     * PurchaseActionHandler.onPremiumChanged.
     */
    public final Lazy purchaseViewModel;

    @Override
    public final ViewBinding createBinding() {
        // With a null parent and attachToRoot false, the inflated view is returned unattached.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_purchase, null, false);
        // missingId always holds the ID about to be looked up, so the exception below names the first view
        // the layout lacks.
        int missingId = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
        if (ivBack != null) {
            missingId = R.id.ivCheck;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivCheck);
            if (ivCheck != null) {
                missingId = R.id.ll100Hints;
                LinearLayout ll100Hints = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll100Hints);
                if (ll100Hints != null) {
                    missingId = R.id.ll50Hints;
                    LinearLayout ll50Hints = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll50Hints);
                    if (ll50Hints != null) {
                        missingId = R.id.llPremium;
                        LinearLayout llPremium = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llPremium);
                        if (llPremium != null) {
                            missingId = R.id.tv100Price;
                            AppCompatTextView tv100Price = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv100Price);
                            if (tv100Price != null) {
                                missingId = R.id.tv50Price;
                                AppCompatTextView tv50Price = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv50Price);
                                if (tv50Price != null) {
                                    missingId = R.id.tvHintsCount;
                                    AppCompatTextView tvHintsCount = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvHintsCount);
                                    if (tvHintsCount != null) {
                                        missingId = R.id.tvPremiumPrice;
                                        AppCompatTextView tvPremiumPrice = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvPremiumPrice);
                                        if (tvPremiumPrice != null) {
                                            // The root is cast to LinearLayout, so
                                            // fragment_purchase's root must be one, or this throws
                                            // ClassCastException.
                                            return new PurchaseBinding((LinearLayout) inflate, ivBack, ivCheck, ll100Hints, ll50Hints, llPremium, tv100Price, tv50Price, tvHintsCount, tvPremiumPrice);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, which makes the error identify
        // the exact view.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads binding through Intrinsics.checkNotNull, so it must run only after createBinding's
     * result has been stored.
     */
    @Override
    public final void setupViews() {
        // Observer kinds 4, 5 and 6 are paired with stateEvent19, productDetails and hintsBoughtEvent. The pairing must
        // match the branches in PurchaseActionHandler.invoke.
        getMainViewModel().stateEvent19.observe(getViewLifecycleOwner(), new PurchaseActionHandler(this, 4)::invoke);
        getMainViewModel().productDetails.observe(getViewLifecycleOwner(), new PurchaseActionHandler(this, 5)::invoke);
        getMainViewModel().hintsBoughtEvent.observe(getViewLifecycleOwner(), new PurchaseActionHandler(this, 6)::invoke);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ImageView imageView = ((PurchaseBinding) viewBinding).ivBack;
        // The check fails with the quoted name if the binding field is null.
        Intrinsics.checkNotNullParameter(imageView, "binding.ivBack");
        // ClickListener wraps the handler. Kind 0 goes back, and kinds 1 to 3 request the premium,
        // 50-hint and 100-hint products.
        imageView.setOnClickListener(new ClickListener(new PurchaseActionHandler(this, 0)));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        LinearLayout linearLayout = ((PurchaseBinding) viewBinding2).llPremium;
        Intrinsics.checkNotNullParameter(linearLayout, "binding.llPremium");
        linearLayout.setOnClickListener(new ClickListener(new PurchaseActionHandler(this, 1)));
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        LinearLayout linearLayout2 = ((PurchaseBinding) viewBinding3).ll50Hints;
        Intrinsics.checkNotNullParameter(linearLayout2, "binding.ll50Hints");
        linearLayout2.setOnClickListener(new ClickListener(new PurchaseActionHandler(this, 2)));
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        LinearLayout linearLayout3 = ((PurchaseBinding) viewBinding4).ll100Hints;
        Intrinsics.checkNotNullParameter(linearLayout3, "binding.ll100Hints");
        linearLayout3.setOnClickListener(new ClickListener(new PurchaseActionHandler(this, 3)));
        // Draws the starting state from stored settings, so the screen is correct before any
        // observed event arrives.
        updateHints();
    }

    /**
     * Called from setupViews, from kind 4 when the value is true, and from kind 5 before it sets a
     * premium price.
     */
    public final void updateHints() {
        PurchaseBinding purchaseBinding;
        String string;
        Lazy lazy = this.purchaseViewModel;
        // Both branches set both views' visibility, so the result does not depend on the screen's
        // previous state.
        if (((SettingsStore) ((PurchaseViewModel) lazy.getValue()).getPreferences()).getStore()) {
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            View view = ((PurchaseBinding) viewBinding).tvPremiumPrice;
            Intrinsics.checkNotNullParameter(view, "binding.tvPremiumPrice");
            // INVISIBLE keeps the price's space in the layout.
            // When getStore() is true, the check mark replaces the price and the count reads
            // unlimited.
            view.setVisibility(View.INVISIBLE);
            ViewBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            View view2 = ((PurchaseBinding) viewBinding2).ivCheck;
            Intrinsics.checkNotNullParameter(view2, "binding.ivCheck");
            view2.setVisibility(View.VISIBLE);
            ViewBinding viewBinding3 = this.binding;
            Intrinsics.checkNotNull(viewBinding3);
            purchaseBinding = (PurchaseBinding) viewBinding3;
            string = getString(R.string.unlimited_hints);
        } else {
            ViewBinding viewBinding4 = this.binding;
            Intrinsics.checkNotNull(viewBinding4);
            View view3 = ((PurchaseBinding) viewBinding4).tvPremiumPrice;
            Intrinsics.checkNotNullParameter(view3, "binding.tvPremiumPrice");
            // Switching back from premium restores the price and hides the check mark.
            view3.setVisibility(View.VISIBLE);
            ViewBinding viewBinding5 = this.binding;
            Intrinsics.checkNotNull(viewBinding5);
            View view4 = ((PurchaseBinding) viewBinding5).ivCheck;
            Intrinsics.checkNotNullParameter(view4, "binding.ivCheck");
            view4.setVisibility(View.INVISIBLE);
            ViewBinding viewBinding6 = this.binding;
            Intrinsics.checkNotNull(viewBinding6);
            purchaseBinding = (PurchaseBinding) viewBinding6;
            Object[] objArr = new Object[1];
            // getHintCount() fills the single placeholder of your_hints_.
            objArr[0] = ((SettingsStore) ((PurchaseViewModel) lazy.getValue()).getPreferences()).getHintCount();
            string = requireContext().getString(R.string.your_hints_, objArr);
        }
        // Both branches leave purchaseBinding pointing at the same binding, and only the text
        // differs.
        purchaseBinding.tvHintsCount.setText(string);
    }

    /**
     * Nothing is created here. Each view model is resolved through ViewModelLazy the first time
     * its Lazy is read.
     */
    public PurchaseFragment() {
        ScopeProvider scopeProvider = new ScopeProvider(11, this);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.purchaseViewModel = LazyKt.lazy(lazyThreadSafetyMode, new ViewModelLazy(this, scopeProvider, 11));
        this.mainViewModel = LazyKt.lazy(lazyThreadSafetyMode, new ViewModelLazy(this, new ScopeProvider(10, this), 10));
    }

    /**
     * The first call creates the view model through the Lazy, and later calls return the same
     * instance.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel.getValue();
    }
}

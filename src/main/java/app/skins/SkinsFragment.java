/*
 * Shows the skins in a four-column grid and keeps each cell's selected and unlocked flags in step
 * with saved settings. setupViews needs binding already set, since each read of it is checked
 * non-null; it attaches the adapter, fills the list, wires the back button and registers two
 * observers on the shared main view model. Adapter clicks, back taps and observer emissions all go
 * through SkinsFragmentCallback, which calls loadSkins again to rebuild the list.
 */
package app.skins;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import app.databinding.FragmentSkinsBinding;
import app.listeners.ClickListener;
import app.ui.main.MainViewModel;
import preferences.SettingsStore;
import app.skinlist.SkinItem;
import app.skinlist.SkinsAdapter;
import onboarding.ScopeProvider;
import onboarding.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.enums.SkinType;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.LazyThreadSafetyMode;

public final class SkinsFragment extends BaseFragment<SkinsViewModel, FragmentSkinsBinding> {

    /**
     * Built once in the constructor with callback kind 0 (save selection) and kind 1 (open the
     * dialog); which adapter event fires which callback is up to the adapter.
     */
    public final SkinsAdapter skinAdapter;

    /**
     * Each view model is resolved on its first getValue(); LazyThreadSafetyMode.NONE skips
     * locking, so these must be read from one thread only.
     */
    public final Lazy skinViewModel;
    public final Lazy mainViewModel;

    public SkinsFragment() {
        ScopeProvider scopeProvider = new ScopeProvider(15, this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.skinViewModel = LazyKt.lazy(mode, new ViewModelLazy(this, scopeProvider, 15));

        ScopeProvider scopeProvider2 = new ScopeProvider(14, this);
        this.mainViewModel = LazyKt.lazy(mode, new ViewModelLazy(this, scopeProvider2, 14));
        this.skinAdapter = new SkinsAdapter(new SkinsFragmentCallback(this, 0), new SkinsFragmentCallback(this, 1));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root must be a LinearLayout or the cast on return fails.
        View view2 = this.getLayoutInflater().inflate(R.layout.fragment_skins, null, false);
        // missingId always names the view being looked up, so the exception reports the first one
        // absent: if ivBack is found but rvSkins is not, it names rvSkins.
        int missingId = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view2, R.id.ivBack);
        if (ivBack != null) {
            missingId = R.id.rvSkins;
            RecyclerView rvSkins = (RecyclerView) ViewBindings.findChildViewById(view2, R.id.rvSkins);
            if (rvSkins != null) {
                return new FragmentSkinsBinding((LinearLayout) view2, ivBack, rvSkins);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupViews() {
        FragmentSkinsBinding skinsBinding = (FragmentSkinsBinding) this.binding;
        Intrinsics.checkNotNull(skinsBinding);
        // With four columns, the 29 skins from loadSkins fill seven full rows and one cell of an
        // eighth.
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireContext(), 4);
        skinsBinding.rvSkins.setLayoutManager(mLayoutManager);
        FragmentSkinsBinding skinsBinding2 = (FragmentSkinsBinding) this.binding;
        Intrinsics.checkNotNull(skinsBinding2);
        skinsBinding2.rvSkins.setAdapter(this.skinAdapter);
        // This fills the grid once before the observers below are registered. After that,
        // skinUnlockedEvent reloads on every emission and stateEvent14 only on true.
        this.loadSkins();
        FragmentSkinsBinding skinsBinding3 = (FragmentSkinsBinding) this.binding;
        Intrinsics.checkNotNull(skinsBinding3);
        skinsBinding3.ivBack.setOnClickListener(new ClickListener(new SkinsFragmentCallback(this, 2)));
        MainViewModel mainViewModel = (MainViewModel) this.mainViewModel.getValue();
        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed and are registered again on each setupViews call.
        mainViewModel.skinUnlockedEvent.observe(getViewLifecycleOwner(), new SkinsFragmentCallback(this, 3)::invoke);
        MainViewModel mainViewModel2 = (MainViewModel) this.mainViewModel.getValue();
        mainViewModel2.stateEvent14.observe(getViewLifecycleOwner(), new SkinsFragmentCallback(this, 4)::invoke);
    }

    public final void loadSkins() {
        // A fresh list of 29 items in fixed grid order is built on every call, so no flags carry
        // over from the previous list.
        ArrayList list = CollectionsKt.arrayListOf(new SkinItem[]{new SkinItem(SkinType.SKIN_TYPE_1), new SkinItem(SkinType.SKIN_TYPE_SNOWMAN), new SkinItem(SkinType.SKIN_TYPE_2), new SkinItem(SkinType.SKIN_TYPE_3), new SkinItem(SkinType.SKIN_TYPE_4), new SkinItem(SkinType.SKIN_TYPE_5), new SkinItem(SkinType.SKIN_TYPE_6), new SkinItem(SkinType.SKIN_TYPE_7), new SkinItem(SkinType.SKIN_TYPE_8), new SkinItem(SkinType.SKIN_TYPE_9), new SkinItem(SkinType.SKIN_TYPE_10), new SkinItem(SkinType.SKIN_TYPE_11), new SkinItem(SkinType.SKIN_TYPE_12), new SkinItem(SkinType.SKIN_TYPE_13), new SkinItem(SkinType.SKIN_TYPE_14), new SkinItem(SkinType.SKIN_TYPE_15), new SkinItem(SkinType.SKIN_TYPE_16), new SkinItem(SkinType.SKIN_TYPE_17), new SkinItem(SkinType.SKIN_TYPE_18), new SkinItem(SkinType.SKIN_TYPE_19), new SkinItem(SkinType.SKIN_TYPE_20), new SkinItem(SkinType.SKIN_TYPE_21), new SkinItem(SkinType.SKIN_TYPE_22), new SkinItem(SkinType.SKIN_TYPE_23), new SkinItem(SkinType.SKIN_TYPE_24), new SkinItem(SkinType.SKIN_TYPE_25), new SkinItem(SkinType.SKIN_TYPE_26), new SkinItem(SkinType.SKIN_TYPE_27), new SkinItem(SkinType.SKIN_TYPE_28)});
        Iterator iterator = list.iterator();
        boolean selected;

        while(iterator.hasNext()) {
            SkinItem entry = (SkinItem)iterator.next();
            SkinsViewModel viewModel = (SkinsViewModel)this.skinViewModel.getValue();
            // At most one item is selected, since each enum type appears once and is compared by
            // identity; if the saved value matches none, no cell is selected.
            if (((SettingsStore)viewModel.getPreferences()).getSelectedSkin() == entry.type) {
                selected = true;
            } else {
                selected = false;
            }

            entry.selected = selected;
            // selected is reused below for the unlock result; entry.selected was already written,
            // so that reuse does not change it.
            viewModel = (SkinsViewModel)this.skinViewModel.getValue();
            viewModel.getClass();
            SkinType type = entry.type;
            Intrinsics.checkNotNullParameter(type, "type");
            // the first skins are always free; the rest need the store flag or their own saved unlock
            unlockCheck: {
                if (type != SkinType.SKIN_TYPE_1 && type != SkinType.SKIN_TYPE_2 && type != SkinType.SKIN_TYPE_3 && type != SkinType.SKIN_TYPE_4 && type != SkinType.SKIN_TYPE_5 && type != SkinType.SKIN_TYPE_SNOWMAN) {
                    // Worked case: SKIN_TYPE_7 with getStore() false reads the boolean stored
                    // under its toString() name, defaulting to false, so it stays locked until
                    // that key holds true; with getStore() true it falls through to unlocked.
                    if (!((SettingsStore)viewModel.getPreferences()).getStore()) {
                        SettingsStore prefs = (SettingsStore)viewModel.getPreferences();
                        String fixed = type.toString();
                        if (prefs.prefs.getBoolean(fixed, false)) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        break unlockCheck;
                    }
                }

                selected = true;
            }

            entry.unlocked = selected;
        }

        SkinsAdapter skinAdapter = this.skinAdapter;
        // The whole list is replaced and notifyDataSetChanged redraws every cell, which is how a
        // changed selection or unlock becomes visible.
        skinAdapter.items = list;
        skinAdapter.notifyDataSetChanged();
    }

}

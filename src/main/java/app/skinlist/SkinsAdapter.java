/*
 * Inflates item_skin for each cell and binds it by hand with ViewBindings lookups, failing fast
 * when the layout lacks a view. The host function goes to ItemAdapter, while taps on locked cells
 * go to lockedHandler instead.
 */
package app.skinlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenvalor.line.dots.R;

import app.base.BaseViewHolder;
import app.base.ItemAdapter;
import app.databinding.ItemSkinBinding;
import app.dynamite.LevelMapper;
import app.levels2.ClickHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The skins grid: each cell shows its skin, the selected mark and the lock.
 */
public final class SkinsAdapter extends ItemAdapter {
    /**
     * Receives the SkinItem of a locked cell when it is tapped.
     */
    public final Function1 lockedHandler;

    public SkinsAdapter(Function1 host, Function1 lockedHandler) {
        super(host);
        this.lockedHandler = lockedHandler;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skin, parent, false);
        // missingId moves to each next id before that id's lookup, so the exception names the
        // first view not found: with ivLock found but ivSelected missing, the message names
        // ivSelected.
        int missingId = R.id.ivLock;
        ImageView ivLock = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivLock);
        if (ivLock != null) {
            missingId = R.id.ivSelected;
            ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivSelected);
            if (ivSelected != null) {
                missingId = R.id.ivSkin;
                ImageView ivSkin = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivSkin);
                if (ivSkin != null) {
                    // Every holder gets its own ClickHandler of kind 1 tied to this adapter.
                    return new SkinViewHolder(new ItemSkinBinding((FrameLayout) inflated, ivLock, ivSelected, ivSkin), new ClickHandler(1, this));
                }
            }
        }
        // Reached only when a required view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
    }

    /**
     * Keeps the binding and click handler made at creation; bind only updates views and the click
     * target.
     */
    public final class SkinViewHolder extends BaseViewHolder {
        public final ItemSkinBinding binding;
        public final ClickHandler listener;

        public SkinViewHolder(ItemSkinBinding binding, ClickHandler listener) {
            super(binding.root);
            this.binding = binding;
            this.listener = listener;
        }

        @Override
        public final void bind(Object item) {
            SkinItem skin = (SkinItem) item;
            this.binding.ivSkin.setImageResource(LevelMapper.skinDrawable(skin.type));
            this.binding.ivSelected.setVisibility(skin.selected ? View.VISIBLE : View.GONE);
            // The lock shows exactly when the skin is not unlocked, the opposite of the selected
            // mark's rule.
            this.binding.ivLock.setVisibility(skin.unlocked ? View.GONE : View.VISIBLE);
            // An unlocked skin goes to ClickHandler kind 1 (the host, then the selection mark), a locked one
            // to lockedHandler.
            this.itemView.setOnClickListener(view -> (skin.unlocked ? this.listener : lockedHandler).invoke(skin));
        }
    }
}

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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The skins grid: each cell shows its skin, the selected mark and the lock. A tap on an unlocked
 * skin marks it selected and goes to the host; a tap on a locked one goes to lockedHandler.
 */
public final class SkinsAdapter extends ItemAdapter {
    public final Function1 lockedHandler;

    public SkinsAdapter(Function1 host, Function1 lockedHandler) {
        super(host);
        this.lockedHandler = lockedHandler;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skin, parent, false);
        int missingId = R.id.ivLock;
        ImageView ivLock = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivLock);
        if (ivLock != null) {
            missingId = R.id.ivSelected;
            ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivSelected);
            if (ivSelected != null) {
                missingId = R.id.ivSkin;
                ImageView ivSkin = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivSkin);
                if (ivSkin != null) {
                    return new SkinViewHolder(new ItemSkinBinding((FrameLayout) inflated, ivLock, ivSelected, ivSkin));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
    }

    public final void onSkinClick(SkinItem skin) {
        if (!skin.unlocked) {
            this.lockedHandler.invoke(skin);
            return;
        }
        for (Object item : this.items) {
            ((SkinItem) item).selected = item == skin;
        }
        notifyDataSetChanged();
        this.host.invoke(skin);
    }

    public final class SkinViewHolder extends BaseViewHolder {
        public final ItemSkinBinding binding;

        public SkinViewHolder(ItemSkinBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        @Override
        public final void bind(Object item) {
            SkinItem skin = (SkinItem) item;
            this.binding.ivSkin.setImageResource(LevelMapper.skinDrawable(skin.type));
            this.binding.ivSelected.setVisibility(skin.selected ? View.VISIBLE : View.GONE);
            this.binding.ivLock.setVisibility(skin.unlocked ? View.GONE : View.VISIBLE);
            this.itemView.setOnClickListener(view -> onSkinClick(skin));
        }
    }
}

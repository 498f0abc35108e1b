/*
 * Keeps the skins screen's back button and skin list next to its root layout; getRoot narrows
 * ViewBinding's return type to LinearLayout so callers need no cast.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_skins.
 */
public final class FragmentSkinsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final RecyclerView rvSkins;

    public FragmentSkinsBinding(LinearLayout root, ImageView ivBack, RecyclerView rvSkins) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvSkins = rvSkins;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}

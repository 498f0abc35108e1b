/*
 * Holds one skin cell's views, the skin image plus the lock and selected images, under a
 * FrameLayout root that getRoot returns typed.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_skin.
 */
public final class ItemSkinBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView ivLock;
    public final ImageView ivSelected;
    public final ImageView ivSkin;

    public ItemSkinBinding(FrameLayout root, ImageView ivLock, ImageView ivSelected, ImageView ivSkin) {
        this.root = root;
        this.ivLock = ivLock;
        this.ivSelected = ivSelected;
        this.ivSkin = ivSkin;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}

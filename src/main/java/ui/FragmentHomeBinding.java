/*
 * Holds direct references to the home screen's views so callers reach them through fields instead
 * of searching the view tree. The root LinearLayout is what the view host attaches and what
 * getRoot hands back.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_home; HomeFragment.createBinding looks the views up and builds it.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The outermost view of the layout. getRoot returns this same object.
     */
    public final LinearLayout rootView;
    public final FrameLayout flPlay;
    public final FrameLayout flRating;
    public final FrameLayout flSettings;
    public final FrameLayout flSound;
    public final ImageView ivPlay;
    public final ImageView ivRating;
    public final ImageView ivSettings;
    public final ImageView ivSound;
    public final LinearLayout llChooseLevel;
    public final LinearLayout llSkins;

    /**
     * Stores each view exactly as passed. No argument is checked for null, so whatever the caller
     * looked up is kept as it is.
     */
    public FragmentHomeBinding(LinearLayout rootView, FrameLayout flPlay, FrameLayout flRating, FrameLayout flSettings, FrameLayout flSound, ImageView ivPlay, ImageView ivRating, ImageView ivSettings, ImageView ivSound, LinearLayout llChooseLevel, LinearLayout llSkins) {
        this.rootView = rootView;
        this.flPlay = flPlay;
        this.flRating = flRating;
        this.flSettings = flSettings;
        this.flSound = flSound;
        this.ivPlay = ivPlay;
        this.ivRating = ivRating;
        this.ivSettings = ivSettings;
        this.ivSound = ivSound;
        this.llChooseLevel = llChooseLevel;
        this.llSkins = llSkins;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

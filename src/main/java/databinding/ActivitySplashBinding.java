/*
 * Holds two views found elsewhere: it does no lookup itself, so whoever constructs it must pass
 * the layout root and the llName row, and it checks neither for null.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_splash: the root and the name row that animates in.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llName;

    public ActivitySplashBinding(LinearLayout rootView, LinearLayout llName) {
        this.rootView = rootView;
        this.llName = llName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

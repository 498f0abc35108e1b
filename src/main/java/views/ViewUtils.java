package views;

import android.graphics.ColorFilter;
import android.view.View;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.viewbinding.ViewBindings;

/**
 * The screens' view-binding lookups and colour filter, under the name their callers use:
 * ViewBindings.findChildViewById and BlendModeColorFilterCompat.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findRequiredView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static ColorFilter createColorFilter(int color, BlendModeCompat blendMode) {
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendMode);
    }
}

/*
 * Inflates activity_main without a parent and checks that flContainer exists, so a missing
 * container fails at once with its resource name instead of later when a fragment is added.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalor.line.dots.R;

/**
 * Views of activity_main: the root and the container every screen's fragment goes into.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout flContainer;

    public ActivityMainBinding(FrameLayout rootView, FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the inflated layout root, the view the activity sets as its content.
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root, which
        // must be a FrameLayout for the cast below to succeed.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        FrameLayout flContainer = ViewBindings.findChildViewById(view, R.id.flContainer);
        // The message joins the fixed prefix with the full resource name of the missing id.
        if (flContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flContainer)));
        }
        return new ActivityMainBinding((FrameLayout) view, flContainer);
    }
}

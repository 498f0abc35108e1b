/*
 * Inflates fragment_policy and finds its three required children, throwing on the first one
 * missing so a broken layout fails at inflation rather than at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalor.line.dots.R;

/**
 * Views of fragment_policy: back, the title and the text.
 */
public final class FragmentPolicyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvText;

    public FragmentPolicyBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle, TextView tvText) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPolicyBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_policy, null, false);
        // id always holds the id being looked up, so when the final throw runs it names the first
        // missing view; with tvTitle absent, id is R.id.tvTitle and the message names tvTitle.
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                id = R.id.tvText;
                TextView tvText = ViewBindings.findChildViewById(view, id);
                if (tvText != null) {
                    // The layout's root must be a LinearLayout for this cast to succeed.
                    return new FragmentPolicyBinding((LinearLayout) view, ivBack, tvTitle, tvText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

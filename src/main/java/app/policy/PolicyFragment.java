/*
 * Shows one of two fixed texts in a single layout, picked once in setupViews from the fragment's
 * arguments.
 */
package app.policy;

import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import com.zenvalor.line.dots.R;

import databinding.FragmentPolicyBinding;

/**
 * The terms of use, or the privacy policy when the argument extra_is_privacy is true; Back returns.
 */
public final class PolicyFragment extends BaseFragment<BaseViewModel, FragmentPolicyBinding> {

    @Override
    public final ViewBinding createBinding() {
        return FragmentPolicyBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        FragmentPolicyBinding binding = (FragmentPolicyBinding) this.binding;
        // requireArguments throws when the fragment was created without arguments; a missing key
        // reads as false and so shows the terms.
        boolean isPrivacy = requireArguments().getBoolean("extra_is_privacy");
        binding.tvTitle.setText(isPrivacy ? R.string.privacy : R.string.terms);
        binding.tvText.setText(isPrivacy ? R.string.privacy_text : R.string.terms_text);
        // Delegates to the activity's back handling rather than closing the fragment itself.
        binding.ivBack.setOnClickListener(view -> requireActivity().onBackPressed());
    }
}

/*
 * Shows the levels of the selected stage in a two-column grid, together with a progress area, a
 * title and a back button. createBinding inflates the layout and checks every required view.
 * setupViews needs that binding to be set; it wires the list, tints the progress bar, attaches
 * click handlers and subscribes to the view model's levelsEvent and passedCountEvent. setupViews
 * then launches LoadLevelsCoroutine in the view model's scope and writes the stage number into the
 * title. Every handler is a LevelListCallback told apart by an int tag, and styleLevelText colors
 * one level text view as closed or open.
 */
package ui.levels;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.BlendModeCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.levels2.LevelAdapter;

import app.base.BaseFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.zenvalor.line.dots.R;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import databinding.FragmentLevelListBinding;

import app.listeners.ClickListener;

import onboarding.ScopeProvider;
import onboarding.ViewModelLazy;

import preferences.SettingsStore;


import androidx.viewbinding.ViewBindings;
import androidx.core.graphics.BlendModeColorFilterCompat;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function1;

import kotlin.LazyThreadSafetyMode;

public final class LevelListFragment extends BaseFragment<LevelListViewModel, FragmentLevelListBinding> {

    /**
     * Resolved on first getValue, not at construction. NONE mode adds no locking, so first access
     * has to come from one thread, as it does from setupViews on the main thread.
     */
    public final Lazy viewModel;
    public final Lazy mainViewModel;
    /**
     * Built eagerly with callback tag 0; setupViews uses tags 1 to 4 for its other
     * LevelListCallback instances, so each tag marks a different use.
     */
    public final LevelAdapter adapter;

    /**
     * Passed as the view type to setMaxRecycledViews in setupViews.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Only the lazies and the adapter are set up here; no view model is created until the first
     * getValue.
     */
    public LevelListFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;

        viewModel = LazyKt.lazy(mode,
                new ViewModelLazy(this,
                        new ScopeProvider(7,
                                this),
                        7));

        mainViewModel = LazyKt.lazy(mode,
                new ViewModelLazy(this,
                        new ScopeProvider(6,
                                this),
                        6));

        adapter = new LevelAdapter(
                new LevelListCallback(this, 0));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent and not attached, so the caller decides where the root goes.
        // The root must be a LinearLayout for the cast when the binding is built.
        View root = getLayoutInflater().inflate(R.layout.fragment_level_list, null, false);
        // The ID of the view being looked up, reported if it is missing
        int missingId = R.id.ivBack;
        // Each step records its ID before the lookup, so a failed lookup drops straight to the
        // throw with the right ID. Views are checked in this order, and only the first missing one
        // is reported even if later ones are missing too.
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack != null) {
            missingId = R.id.ivProgress10;
            FrameLayout ivProgress10 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ivProgress10);
            if (ivProgress10 != null) {
                missingId = R.id.ivProgress9;
                FrameLayout ivProgress9 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ivProgress9);
                if (ivProgress9 != null) {
                    missingId = R.id.llTitle;
                    LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llTitle);
                    if (llTitle != null) {
                        missingId = R.id.pbProgress;
                        ProgressBar pbProgress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pbProgress);
                        if (pbProgress != null) {
                            missingId = R.id.rvLevels;
                            RecyclerView rvLevels = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvLevels);
                            if (rvLevels != null) {
                                missingId = R.id.tvProgress1;
                                TextView tvProgress1 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgress1);
                                if (tvProgress1 != null) {
                                    missingId = R.id.tvProgress2;
                                    TextView tvProgress2 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgress2);
                                    if (tvProgress2 != null) {
                                        missingId = R.id.tvProgress3;
                                        TextView tvProgress3 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgress3);
                                        if (tvProgress3 != null) {
                                            missingId = R.id.tvProgress4;
                                            TextView tvProgress4 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgress4);
                                            if (tvProgress4 != null) {
                                                missingId = R.id.tvProgress5;
                                                TextView tvProgress5 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgress5);
                                                if (tvProgress5 != null) {
                                                    missingId = R.id.tvProgress6;
                                                    TextView tvProgress6 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgress6);
                                                    if (tvProgress6 != null) {
                                                        missingId = R.id.tvProgress7;
                                                        TextView tvProgress7 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgress7);
                                                        if (tvProgress7 != null) {
                                                            missingId = R.id.tvProgress8;
                                                            TextView tvProgress8 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgress8);
                                                            if (tvProgress8 != null) {
                                                                missingId = R.id.tvProgressBottom10;
                                                                TextView tvProgressBottom10 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgressBottom10);
                                                                if (tvProgressBottom10 != null) {
                                                                    missingId = R.id.tvProgressBottom9;
                                                                    TextView tvProgressBottom9 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgressBottom9);
                                                                    if (tvProgressBottom9 != null) {
                                                                        missingId = R.id.tvProgressTop10;
                                                                        TextView tvProgressTop10 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgressTop10);
                                                                        if (tvProgressTop10 != null) {
                                                                            missingId = R.id.tvProgressTop9;
                                                                            TextView tvProgressTop9 = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgressTop9);
                                                                            if (tvProgressTop9 != null) {
                                                                                missingId = R.id.tvSubTitle;
                                                                                // tvSubTitle must exist but is not passed to the
                                                                                // binding.
                                                                                if ((TextView) ViewBindings.findChildViewById(root, R.id.tvSubTitle) != null) {
                                                                                    missingId = R.id.tvTitle;
                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
                                                                                    if (tvTitle != null) {
                                                                                        // Reached only when all twenty lookups succeed; the
                                                                                        // binding holds the root plus nineteen of the views.
                                                                                        return new FragmentLevelListBinding((LinearLayout) root, ivBack,
                                                                                                ivProgress10, ivProgress9, llTitle, pbProgress, rvLevels,
                                                                                                tvProgress1, tvProgress2, tvProgress3, tvProgress4,
                                                                                                tvProgress5, tvProgress6, tvProgress7, tvProgress8,
                                                                                                tvProgressBottom10, tvProgressBottom9,
                                                                                                tvProgressTop10, tvProgressTop9, tvTitle);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivProgress9 is absent, missingId still holds R.id.ivProgress9, and the
        // NullPointerException message names that resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // The binding must be non-null here; checkNotNull throws a NullPointerException if
        // setupViews runs before it is set.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentLevelListBinding levelBinding
                = (FragmentLevelListBinding) viewBinding;

        // Two columns per row, so item i sits in row i / 2; for example, the fifth item (index 4)
        // starts row 2.
        GridLayoutManager gridLayoutManager
                = new GridLayoutManager(requireContext(), 2);

        // Each later step re-reads this.binding and checks it again; all of them get the same
        // binding object.
        levelBinding.rvLevels.setLayoutManager(gridLayoutManager);

        ViewBinding viewBinding3
                = this.binding;

        Intrinsics.checkNotNull(viewBinding3);

        ((FragmentLevelListBinding) viewBinding3)
                .rvLevels.setAdapter(this.adapter);

        ViewBinding viewBinding5
                = this.binding;

        Intrinsics.checkNotNull(viewBinding5);

        // Keep no recycled views of the level item type
        ((FragmentLevelListBinding) viewBinding5)
                .rvLevels
                .getRecycledViewPool()
                .setMaxRecycledViews(INITIAL_INDEX,
                        0);

        // The indeterminate drawable is tinted with colorTextLight and the progress drawable below
        // with colorText; SRC_ATOP keeps each drawable's shape and replaces its color.
        ViewBinding viewBinding7
                = this.binding;

        Intrinsics.checkNotNull(viewBinding7);

        ((FragmentLevelListBinding) viewBinding7)
                .pbProgress
                .getIndeterminateDrawable()
                .setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.colorTextLight
                        ),
                        BlendModeCompat.SRC_ATOP));

        ViewBinding viewBinding9
                = this.binding;

        Intrinsics.checkNotNull(viewBinding9);

        ((FragmentLevelListBinding) viewBinding9)
                .pbProgress
                .getProgressDrawable()
                .setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ContextCompat.getColor(requireContext(),
                                        R.color.colorText),
                                BlendModeCompat.SRC_ATOP));

        ViewBinding viewBinding11
                = this.binding;

        Intrinsics.checkNotNull(viewBinding11);

        View llTitle = ((FragmentLevelListBinding) viewBinding11)
                .llTitle;

        Intrinsics.checkNotNullExpressionValue(llTitle, "binding.llTitle");

        // Title taps go to callback tag 1 and back-button taps to tag 2, both through
        // ClickListener.
        llTitle.setOnClickListener(
                new ClickListener(
                        new LevelListCallback(this, 1)));

        ViewBinding viewBinding13
                = this.binding;

        Intrinsics.checkNotNull(viewBinding13);

        View ivBack = ((FragmentLevelListBinding) viewBinding13)
                .ivBack;

        Intrinsics.checkNotNullExpressionValue(ivBack, "binding.ivBack");

        ivBack.setOnClickListener(
                new ClickListener(
                        new LevelListCallback(this, 2)));

        // Both observers are attached before the load below is launched, so they are in place
        // before it can set either event. Tag 3 handles levelsEvent and tag 4 handles
        // passedCountEvent.
        observe(((LevelListViewModel) this.viewModel.getValue())
                        .levelsEvent,
                this,
                new LevelListCallback(this, 3));
        observe(((LevelListViewModel) this.viewModel.getValue())
                        .passedCountEvent,
                this,
                new LevelListCallback(this, 4));

        // This is the same lazy instance the observers use, so the launch and the observation
        // share one view model.
        LevelListViewModel levelListViewModel
                = (LevelListViewModel) this.viewModel.getValue();

        // The view model is passed as the CoroutineScope, so the load is launched in its scope;
        // CoroutineStart.DEFAULT schedules it right away on that scope's dispatcher.
        BuildersKt.launch(levelListViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadLevelsCoroutine(
                        levelListViewModel,
                        null));

        ViewBinding viewBinding15
                = this.binding;

        Intrinsics.checkNotNull(viewBinding15);

        FragmentLevelListBinding levelBinding1
                = (FragmentLevelListBinding) viewBinding15;

        // Example: with selected stage 3, the title is the stage_upper string, a space, then "3.".
        StringBuilder titleBuilder = new StringBuilder();

        titleBuilder.append(getString(R.string.stage_upper))
                .append(" ")
                .append(((SettingsStore) ((LevelListViewModel) this.viewModel.getValue())
                                .getPreferences())
                                .getSelectedStage())
                .append(".");

        String title = titleBuilder.toString();
        levelBinding1.tvTitle
                .setText(title);
    }

    /**
     * Observes data for the view's lifecycle with a Kotlin function as the observer.
     */
    private void observe(LiveData data, LifecycleOwner owner, Function1 handler) {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed, and
        // the fragment's view must exist when this runs. handler::invoke adapts the Function1 to
        // an Observer, and its return value is discarded.
        data.observe(getViewLifecycleOwner(), handler::invoke);
    }

    /**
     * A closed cell gets the filled black rectangle with colorPrimary text; an open one gets the
     * stroke outline with colorText. requireContext means the fragment must be attached when this
     * is called.
     */
    public final void styleLevelText(TextView view, boolean isClosed) {
        int icon = R.drawable.ic_rectangle_stroke;

        if (isClosed) {
            icon = R.drawable.ic_rectangle_black;
        }
        view.setBackgroundResource(icon);

        int textColor = R.color.colorText;

        if (isClosed) {
            textColor = R.color.colorPrimary;
        }
        view.setTextColor(
                ContextCompat.getColor(requireContext(), textColor));
    }
}

/*
 * Shows the stage list: createBinding inflates the layout and checks that both required views
 * exist, then setupViews wires the RecyclerView to the adapter, observes stagesLiveData, starts a
 * load and makes the label reload on click. Changes to stagesLiveData, such as the one
 * StageLoadContinuation sets, reach the adapter through the kind 2 callback.
 */
package app.stages;

import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StageAdapter;
import app.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.databinding.FragmentStageListBinding;
import app.listeners.ClickListener;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.zenvalor.line.dots.R;

import kotlin.LazyThreadSafetyMode;

import onboarding.ScopeProvider;
import onboarding.ViewModelLazy;

public final class StageListFragment extends BaseFragment<StageViewModel, FragmentStageListBinding> {
    /**
     * NONE mode takes no lock, so the first getValue must not race between threads.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, new ScopeProvider(17, this), 17));

    {
        // A second lazy holder is created but not kept.
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, new ScopeProvider(16, this), 16));
    }

    /**
     * Built when the fragment is constructed, so stage taps go to the kind 0 callback before any
     * view exists.
     */
    public final StageAdapter adapter = new StageAdapter(new StageListCallbacks(this, 0));

    @Override
    public final ViewBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached; the root must be a LinearLayout for the cast
        // when the binding is built.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_stage_list, null, false);
        // missingId tracks the id being checked, so the exception names the first required view that is
        // missing.
        int missingId = R.id.rvStages;
        RecyclerView rvStages = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rvStages);
        if (rvStages != null) {
            missingId = R.id.tvStages;
            TextView tvStages = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvStages);
            if (tvStages != null) {
                return new FragmentStageListBinding((LinearLayout) viewInflate, rvStages, tvStages);
            }
        }
        // Example: if rvStages is found but tvStages is not, missingId holds R.id.tvStages and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupViews() {
        // binding must already be set by createBinding; checkNotNull throws otherwise.
        ViewBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        RecyclerView recyclerView = ((FragmentStageListBinding) listBinding).rvStages;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ViewBinding adapterBinding = this.binding;
        Intrinsics.checkNotNull(adapterBinding);
        ((FragmentStageListBinding) adapterBinding).rvStages.setAdapter(this.adapter);
        Lazy lazyViewModel = this.viewModel;
        ((StageViewModel) lazyViewModel.getValue()).stagesLiveData.observe(getViewLifecycleOwner(), new StageListCallbacks(this, 2)::invoke);
        StageViewModel stageViewModel = (StageViewModel) lazyViewModel.getValue();
        BuildersKt.launch(stageViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StageFetchContinuation(stageViewModel, null));
        ViewBinding labelBinding = this.binding;
        Intrinsics.checkNotNull(labelBinding);
        TextView textView = ((FragmentStageListBinding) labelBinding).tvStages;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStages");
        // A tap on the label reruns the load through the kind 1 callback.
        textView.setOnClickListener(new ClickListener(new StageListCallbacks(this, 1)));
    }
}

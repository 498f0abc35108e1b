package app.stages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StageAdapter;
import app.base.BaseFragment;
import app.binding.ViewBinder;
import app.core.LazyValue;
import app.databinding.FragmentStageListBinding;
import app.listeners.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.views.ViewUtils;

import com.google.android.gms.internal.play_billing.k0_2;
import com.google.android.gms.internal.play_billing.x2_2;
import com.zenvalor.line.dots.R;

import kotlin.LazyThreadSafetyMode;

import onboarding.ScopeProvider;
import onboarding.ViewModelLazy;

/**
 * Shows the stage list. Selecting an opened stage stores its id and navigates back.
 */
public final class StageListFragment extends BaseFragment<StageViewModel, FragmentStageListBinding> {
    /**
     * NONE means the lazy holder is not synchronized, so it must only be read from one thread.
     */
    public final LazyValue viewModel = x2_2.t(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, new ScopeProvider(17, this), 17));

    {
        // A second lazy holder is created but not kept.
        x2_2.t(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, new ScopeProvider(16, this), 16));
    }

    /**
     * The adapter is built with the fragment, before any view exists, so setupViews can attach it.
     */
    public final StageAdapter adapter = new StageAdapter(new StageListCallbacks(this, 0));

    @Override
    public final ViewBinder createBinding() {
        LayoutInflater layoutInflater = l();
        // Inflated with no parent and not attached; the binding root becomes the fragment's view.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_stage_list, (ViewGroup) null, false);
        // i tracks the id being checked, so the exception names the first required view that is
        // missing.
        int i = R.id.rvStages;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(viewInflate, R.id.rvStages);
        if (recyclerView != null) {
            i = R.id.tvStages;
            TextView textView = (TextView) ViewUtils.findChildViewById(viewInflate, R.id.tvStages);
            if (textView != null) {
                return new FragmentStageListBinding((LinearLayout) viewInflate, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupViews() {
        ViewBinder listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        RecyclerView recyclerView = ((FragmentStageListBinding) listBinding).rvStages;
        L();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ViewBinder adapterBinding = this.binding;
        Intrinsics.checkNotNull(adapterBinding);
        ((FragmentStageListBinding) adapterBinding).rvStages.setAdapter(this.adapter);
        LazyValue lazyViewModel = this.viewModel;
        // Each list pushed to stagesLiveData replaces the adapter's items through the kind-2
        // callback.
        x2_2.v(((StageViewModel) lazyViewModel.getValue()).stagesLiveData, this, new StageListCallbacks(this, 2));
        StageViewModel stageViewModel = (StageViewModel) lazyViewModel.getValue();
        // The initial load starts only after the observer is registered.
        k0_2.B(stageViewModel, new StageFetchContinuation(stageViewModel, null));
        ViewBinder labelBinding = this.binding;
        Intrinsics.checkNotNull(labelBinding);
        TextView textView = ((FragmentStageListBinding) labelBinding).tvStages;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStages");
        // Clicking the label starts the same fetch again.
        textView.setOnClickListener(new ClickListener(new StageListCallbacks(this, 1)));
    }
}

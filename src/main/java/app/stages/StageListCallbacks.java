/*
 * One callback object serves three roles, chosen by kind: 0 handles a tapped stage from the
 * adapter, 1 handles a click on the stages label, and any other value takes a delivered stage list
 * from the LiveData observer. Every branch reads the fragment's viewModel or adapter and returns
 * Unit.
 */
package app.stages;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import app.adapter.StageAdapter;
import app.base.ConstantProvider;
import kotlin.Unit;
import app.dialog.ResultDialog;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.zenvalor.line.dots.data.db.StageModel;

import java.util.ArrayList;
import java.util.List;

import preferences.SettingsStore;

public final class StageListCallbacks extends Lambda implements Function1 {
    /**
     * Fixed at construction; the fragment builds kind 0 for the adapter, 1 for the label click and
     * 2 for the observer.
     */
    public final int kind;
    public final StageListFragment fragment;

    public StageListCallbacks(StageListFragment stageListFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = stageListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        StageListFragment stageListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                StageModel stage = (StageModel) obj;
                Intrinsics.checkNotNullParameter(stage, "it");
                // Only opened stages can be picked; a closed one opens a ResultDialog with code 7
                // and changes nothing. The chosen id is stored under "selected_stage" before the
                // list is redrawn.
                if (stage.isOpened()) {
                    ((SettingsStore) ((StageViewModel) stageListFragment.viewModel.getValue()).getPreferences()).putLong("selected_stage", stage.getId());
                    StageAdapter adapter = stageListFragment.adapter;
                    // Flags on all adapter items are cleared first, so the tapped stage ends up
                    // the only selected item.
                    for (StageModel item : (List<StageModel>) adapter.items) {
                        item.setSelected(false);
                    }
                    stage.setSelected(true);
                    adapter.notifyDataSetChanged();
                    // getActivity is null once the fragment is detached; back navigation is then
                    // skipped.
                    FragmentActivity activity = stageListFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                } else {
                    new ResultDialog(stageListFragment.requireContext(), ConstantProvider.EMPTY_CALLBACK, 7).show();
                }
                return unitValue;
            case 1:
                View view = (View) obj;
                StageViewModel stageViewModel = (StageViewModel) stageListFragment.viewModel.getValue();
                // The clicked View is ignored; this relaunches the same StageFetchContinuation
                // that setupViews starts, with the view model as the coroutine scope.
                BuildersKt.launch(stageViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StageFetchContinuation(stageViewModel, null));
                return unitValue;
            default:
                ArrayList items = (ArrayList) obj;
                // The delivered list is changed in place by appending a closed stage with id 9999,
                // and the adapter then holds that same list object.
                items.add(new StageModel(9999L, 0, false));
                StageAdapter stageAdapter = stageListFragment.adapter;
                stageAdapter.items = items;
                stageAdapter.notifyDataSetChanged();
                return unitValue;
        }
    }
}

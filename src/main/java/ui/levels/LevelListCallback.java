/*
 * Serves five different callbacks from one class, choosing the behaviour by the kind fixed at
 * construction. Every call works through the held fragment: it posts to the shared MainViewModel's
 * events, goes back through the activity, refills the adapter or restyles the binding. Each call
 * returns Unit, so the caller gets nothing back.
 */
package ui.levels;

import android.widget.TextView;

import com.zenvalor.line.dots.data.db.LevelInput;

import java.util.List;

import app.levels2.LevelAdapter;
import kotlin.jvm.internal.Lambda;
import app.ui.main.MainViewModel;

import databinding.FragmentLevelListBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The level list's callbacks by kind: 0 a tapped level opens the game for its id, 1 the title
 * opens the stage list, 2 Back returns, 3 a loaded level list fills the adapter, 4 the passed
 * count fills the progress bar and marks the first that many progress marks (1 to 8, 9, 10).
 */
public final class LevelListCallback extends Lambda implements LevelsHost {
    public final LevelListFragment fragment;
    public final int kind;

    public LevelListCallback(LevelListFragment levelListFragment, int kind) {
        super(1);
        this.fragment = levelListFragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        LevelListFragment levelListFragment = this.fragment;
        // Any kind above 3 lands in the default branch, which expects an Integer argument.
        switch (this.kind) {
            case 0: {
                LevelInput level = (LevelInput) obj;
                // Throws if the adapter hands over a null level, before any event is posted.
                Intrinsics.checkNotNullParameter(level, "it");
                ((MainViewModel) levelListFragment.mainViewModel.getValue()).startLevelEvent.setValue(level.getId());
                break;
            }
            case 1:
                ((MainViewModel) levelListFragment.mainViewModel.getValue()).openStagesEvent.setValue(Boolean.TRUE);
                break;
            case 2:
                levelListFragment.requireActivity().onBackPressed();
                break;
            case 3: {
                LevelAdapter adapter = levelListFragment.adapter;
                // Swaps in the list reference as given, without copying it. notifyDataSetChanged
                // then rebinds every row, because no per-item diff is computed.
                adapter.items = (List) obj;
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                int passed = (Integer) obj;
                FragmentLevelListBinding binding = (FragmentLevelListBinding) levelListFragment.binding;
                // The binding is only non-null while the fragment's view exists, so a count
                // arriving after the view is torn down throws here.
                Intrinsics.checkNotNull(binding);
                binding.pbProgress.setProgress(passed);
                TextView[] marks = {binding.tvProgress1, binding.tvProgress2, binding.tvProgress3, binding.tvProgress4,
                        binding.tvProgress5, binding.tvProgress6, binding.tvProgress7, binding.tvProgress8,
                        binding.tvProgressTop9, binding.tvProgressTop10};
                // Mark i gets the passed style when passed > i. For example, passed = 3 styles
                // tvProgress1 to tvProgress3 as passed and the other seven not, and any count of
                // 10 or more styles all ten.
                for (int i = 0; i < marks.length; i++) {
                    levelListFragment.styleLevelText(marks[i], passed > i);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Seeds passed levels 1, 3 and 12 through ListScreens and opens the level list via
 * openLevelsEvent. It then checks the title, the progress bar and the progress labels' colours. It
 * also checks which rows show a passed board, and that a tap opens the game for the tapped level.
 */
package ui.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.game.callbacks.GameFragment;
import app.levels2.LevelViewHolder;
import app.stages.ListScreens;

import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import databinding.FragmentLevelListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelListFragmentTest {

    @Test
    public void marksAndCountsPassedLevelsAndATapOpensTheGame() throws InterruptedException {
        MainActivity activity = ListScreens.start(1, 3, 12);
        activity.getViewModel().openLevelsEvent.setValue(Boolean.TRUE);
        LevelListFragment fragment = (LevelListFragment) ListScreens.shown(activity);
        FragmentLevelListBinding binding = (FragmentLevelListBinding) fragment.binding;
        // Stage 1 is the one listed, so it is the stage selected by default.
        assertEquals("STAGE 1.", binding.tvTitle.getText().toString());
        assertEquals(10, fragment.adapter.items.size());
        // The progress is two: levels 1 and 3. Level 12 lies in stage 2, past the ten levels of
        // stage 1, so it is not counted.
        assertEquals(2, binding.pbProgress.getProgress());
        int marked = ContextCompat.getColor(activity, R.color.colorPrimary);
        // With a count of 2, tvProgress2 takes the primary colour while tvProgress3 keeps the
        // plain text colour.
        assertEquals(marked, binding.tvProgress2.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.colorText), binding.tvProgress3.getCurrentTextColor());

        // Row 0 is level 1, whose id the game receives below.
        ListScreens.tap(binding.rvLevels, 0);
        // tap() laid the list out; rows 0 and 2 are passed and draw their board, row 1 is not.
        LevelViewHolder passed = (LevelViewHolder) binding.rvLevels.findViewHolderForAdapterPosition(2);
        LevelViewHolder notPassed = (LevelViewHolder) binding.rvLevels.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, passed.binding.llPassed.getVisibility());
        // A passed row has a level bound to its board view.
        assertNotNull(passed.binding.levelView.level);
        assertEquals(View.VISIBLE, notPassed.binding.llNoPassed.getVisibility());
        assertEquals(View.GONE, notPassed.binding.llPassed.getVisibility());

        // The tap replaced the list with the game.
        GameFragment game = (GameFragment) ListScreens.shown(activity);
        // The level id is passed as a long under arg_level_id.
        assertEquals(1L, game.getArguments().getLong("arg_level_id"));
    }
}

/*
 * Drives the stage list screen under Robolectric. ListScreens.start seeds a main activity with a
 * set of level ids, and firing the view model's openStagesEvent opens the list. Rows are then
 * tapped through ListScreens.tap. The assertions read the adapter's StageModel items, the latest
 * dialog and the stored selected stage, so they check both what the list shows and what a tap
 * writes to settings.
 */
package app.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.databinding.FragmentStageListBinding;

import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.db.StageModel;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StageListFragmentTest {

    /**
     * Setting openStagesEvent to TRUE asks the activity to show the stage list. The cast throws
     * ClassCastException if any other fragment is shown, so wrong navigation fails here.
     */
    private StageListFragment open(MainActivity activity) throws InterruptedException {
        activity.getViewModel().openStagesEvent.setValue(Boolean.TRUE);
        return (StageListFragment) ListScreens.shown(activity);
    }

    @Test
    public void listReflectsHistoryAndALockedStageShowsTheDialog() throws InterruptedException {
        // 9 levels of stage 1 passed open stage 2; stage 2 has 1 passed, so stage 3 stays locked.
        MainActivity activity = ListScreens.start(1, 2, 3, 4, 5, 6, 7, 8, 9, 11);
        StageListFragment fragment = open(activity);
        List<StageModel> stages = fragment.adapter.items;
        // There are four entries: three stages plus a last one whose id is 9999, checked below.
        assertEquals(4, stages.size());
        // Opening stage 2 does not move the selection, so stage 1 stays selected with its 9
        // passes.
        assertTrue(stages.get(0).isOpened() && stages.get(0).isSelected() && stages.get(0).getPassedCount() == 9);
        assertTrue(stages.get(1).isOpened() && !stages.get(1).isSelected() && stages.get(1).getPassedCount() == 1);
        assertFalse(stages.get(2).isOpened());
        assertEquals(9999L, stages.get(3).getId());

        ListScreens.tap(((FragmentStageListBinding) fragment.binding).rvStages, 2);
        // dialog_stage_closed: its only button is tvOkay.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvOkay));
        // The tap on the locked stage 3 leaves the stored selection at stage 1.
        assertEquals(1L, ListScreens.settings.getSelectedStage());
    }

    @Test
    public void pickingAnOpenedStageStoresItAndGoesBack() throws InterruptedException {
        MainActivity activity = ListScreens.start(1, 2, 3, 4, 5, 6, 7, 8, 9);
        StageListFragment fragment = open(activity);
        // Row 1 is stage 2, which the nine passes of stage 1 opened.
        ListScreens.tap(((FragmentStageListBinding) fragment.binding).rvStages, 1);
        assertEquals(2L, ListScreens.settings.getSelectedStage());
        // After a pick, the container holds some other fragment, so the list has closed.
        assertFalse(ListScreens.shown(activity) instanceof StageListFragment);
    }
}

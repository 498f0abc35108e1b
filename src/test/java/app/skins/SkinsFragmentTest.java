/*
 * Opens SkinsFragment over MainActivity and checks the skin grid: its size, the selected and
 * locked marks, picking an unlocked skin, and unlocking a locked one through the reward dialog.
 * cell() idles the looper and forces a measure and layout of the RecyclerView, since without a
 * layout pass there are no view holders to find. The selected skin and the unlock flags are read
 * back from the SettingsStore taken from Koin.
 */
package app.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.databinding.FragmentSkinsBinding;
import app.dialog.ResultDialog;
import app.dynamite.LevelMapper;
import app.skinlist.SkinItem;

import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.enums.SkinType;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import preferences.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SkinsFragmentTest {
    private SkinsFragment fragment;
    private SettingsStore store;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1})};
        store = KoinJavaComponent.get(SettingsStore.class);
        store.putBoolean("on_boarding", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = new SkinsFragment();
        activity.openFragment(fragment, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cell at a grid position, after the list has been laid out. */
    private View cell(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = ((FragmentSkinsBinding) fragment.binding).rvSkins;
        // The fixed 480 by 2000 size lays out every position used here, 0, 3 and 6.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheSkinsAndStoresAnUnlockedOne() {
        // The adapter holds 29 skins, with the snowman second.
        assertEquals(29, fragment.skinAdapter.getItemCount());
        assertEquals(SkinType.SKIN_TYPE_SNOWMAN, ((SkinItem) fragment.skinAdapter.items.get(1)).type);
        // The skin at position 0 starts selected and the one at position 6 starts locked.
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.VISIBLE, cell(6).findViewById(R.id.ivLock).getVisibility());

        // Tapping unlocked position 3 stores SKIN_TYPE_3, which LevelMapper maps to its drawable,
        // and moves the selected mark from position 0 to 3.
        cell(3).performClick();
        assertEquals(SkinType.SKIN_TYPE_3, store.getSelectedSkin());
        assertEquals(R.drawable.ic_skin_3, LevelMapper.skinDrawable(store.getSelectedSkin()));
        assertEquals(View.VISIBLE, cell(3).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.GONE, cell(0).findViewById(R.id.ivSelected).getVisibility());
    }

    @Test
    public void aLockedSkinOffersTheAdWhoseRewardUnlocksIt() {
        // A locked cell opens a ResultDialog and leaves the selection on SKIN_TYPE_1.
        cell(6).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ResultDialog && dialog.isShowing());
        assertEquals(SkinType.SKIN_TYPE_1, store.getSelectedSkin());

        // After the ad tap and an idle, the dialog is closed and a true flag is stored under
        // SKIN_TYPE_6's name. Item 6 is marked unlocked and its lock is hidden.
        dialog.findViewById(R.id.tvWatchAd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(store.prefs.getBoolean(SkinType.SKIN_TYPE_6.toString(), false));
        assertTrue(((SkinItem) fragment.skinAdapter.items.get(6)).unlocked);
        assertEquals(View.GONE, cell(6).findViewById(R.id.ivLock).getVisibility());
    }
}

/*
 * Turns home-screen clicks and view-model events into actions, with one HomeClickAction instance
 * per callback and its behaviour fixed by the action index given at construction. HomeFragment
 * creates the instances, wraps indices 0–5 in click listeners and registers 6 and 7 as event
 * observers. invoke casts the payload first; view clicks then go through runAction, while the two
 * events are handled inline. Both methods read and write settings through the fragment's
 * HomeViewModel preferences and post Boolean or id values to MainViewModel events, which this
 * class never observes itself.
 */
package app.home;

import android.media.MediaPlayer;
import kotlin.jvm.functions.Function1;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.zenvalor.line.dots.data.db.LevelInput;

import audio.MusicPlayer;
import app.base.BaseViewModel;
import app.base.ConstantProvider;
import kotlin.Unit;
import app.dialog.ResultDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import app.ui.main.MainViewModel;
import preferences.FlagStore;
import preferences.SettingsStore;
import common.RatingPage;

/**
 * One handler class serves every home-screen callback, and action selects the behaviour. 0–5 are
 * view clicks routed to runAction, 6 expects a Boolean from allLevelsPassedEvent, and any other value
 * expects a LevelInput from levelSelectedEvent; a mismatched payload fails the cast.
 */
public final class HomeClickAction extends Lambda implements Function1 {
    public final int action;
    public final HomeFragment fragment;

    // Performs the click handling for the view chosen by the action index.
    public final void runAction() {
        int i = this.action;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0: {
                HomeViewModel homeViewModel = homeFragment.getHomeViewModel();
                // Launches PlayClickTask as a coroutine with homeViewModel as its scope and the
                // default start, so the click handler returns without waiting for the task to
                // finish.
                BuildersKt.launch(homeViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayClickTask(homeViewModel, null));
                return;
            }
            case 1:
                ((MainViewModel) homeFragment.mainViewModel.getValue()).openSettingsEvent.setValue(Boolean.TRUE);
                return;
            case 2:
                RatingPage.open(homeFragment.requireActivity());
                return;
            case 3: {
                BaseViewModel viewModel = homeFragment.getHomeViewModel();
                FlagStore preferences = viewModel.getPreferences();
                // Flips the stored music flag by reading the current value and writing its
                // negation, e.g. on becomes off.
                boolean musicEnabled = !((SettingsStore) viewModel.getPreferences()).isMusicEnabled();
                ((SettingsStore) preferences).putBoolean("music", musicEnabled);
                FlagStore preferences2 = viewModel.getPreferences();
                // Reads the flag just written, so "sound" is set to the new music value and both
                // flags are equal after every toggle.
                boolean soundEnabled = ((SettingsStore) viewModel.getPreferences()).isMusicEnabled();
                ((SettingsStore) preferences2).putBoolean("sound", soundEnabled);
                // A third read gets the new value again, so playback follows what was just saved.
                boolean playing = ((SettingsStore) viewModel.getPreferences()).isMusicEnabled();
                MusicPlayer musicPlayer = viewModel.getMusicPlayer();
                if (playing) {
                    musicPlayer.play();
                } else {
                    MediaPlayer mediaPlayer = musicPlayer.mediaPlayer;
                    // Stops only when a player exists; with no player there is nothing to stop.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                }
                // Refreshes the icon from the saved flag, so it must run after the writes above.
                homeFragment.updateSoundIcon();
                return;
            }
            case 4:
                ((MainViewModel) homeFragment.mainViewModel.getValue()).openLevelsEvent.setValue(Boolean.TRUE);
                return;
            // Reached for index 5, the skins button; invoke calls runAction for indices 0–5 only.
            default:
                ((MainViewModel) homeFragment.mainViewModel.getValue()).openSkinsEvent.setValue(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit, because a Function1 caller expects a value back.
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast checks that the payload is a View; the view itself is not used, since
                // runAction works only from the stored index and fragment.
                View it = (View) obj;
                runAction();
                return unit;
            case 1:
                View it2 = (View) obj;
                runAction();
                return unit;
            case 2:
                View it3 = (View) obj;
                runAction();
                return unit;
            case 3:
                View it4 = (View) obj;
                runAction();
                return unit;
            case 4:
                View it5 = (View) obj;
                runAction();
                return unit;
            case 5:
                View it6 = (View) obj;
                runAction();
                return unit;
            case 6:
                // The Boolean payload is ignored; every allLevelsPassedEvent shows the dialog.
                Boolean it7 = (Boolean) obj;
                new ResultDialog(homeFragment.requireContext(), ConstantProvider.EMPTY_CALLBACK, 3).show();
                return unit;
            default:
                // Any index other than 0–6 lands here, so the payload must be a LevelInput or the
                // cast throws ClassCastException.
                LevelInput level = (LevelInput) obj;
                // Writes selected_stage only when it differs: with stage 2 stored, a level from
                // stage 3 stores 3, while a level from stage 2 leaves preferences untouched. The
                // start request with the level id follows in both cases.
                if (((SettingsStore) homeFragment.getHomeViewModel().getPreferences()).getSelectedStage() != level.getStageId()) {
                    FlagStore preferences = homeFragment.getHomeViewModel().getPreferences();
                    long stageId = level.getStageId();
                    ((SettingsStore) preferences).putLong("selected_stage", stageId);
                }
                ((MainViewModel) homeFragment.mainViewModel.getValue()).startLevelEvent.setValue(level.getId());
                return unit;
        }
    }

    public HomeClickAction(HomeFragment homeFragment, int action) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument, matching
        // Function1.
        super(1);
        this.action = action;
        this.fragment = homeFragment;
    }
}

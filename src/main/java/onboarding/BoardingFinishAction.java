/*
 * A one-argument Kotlin callback whose argument type depends on index: index 0 handles the skip
 * frame's click and gets the View, and any other index gets the game's Boolean result. A true
 * result opens a ResultDialog carrying a BoardingClickAction with index 0, which finishes
 * onboarding with true.
 */
package onboarding;

import android.view.View;

import preferences.SettingsStore;
import app.ui.main.MainViewModel;

import app.dialog.ResultDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class BoardingFinishAction extends Lambda implements Function1 {

    public final int index;

    public final BoardingFragment fragment;

    public BoardingFinishAction(BoardingFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment=fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        BoardingFragment boardingFragment=fragment;
        switch (index)
        {
            case 0:
                View view = (View) arg;
                ((SettingsStore) ((BoardingViewModel)boardingFragment.boardingViewModel.getValue()).getPreferences()).putBoolean("on_boarding", true);
                ((MainViewModel)boardingFragment.mainViewModel.getValue()).boardingFinishedEvent.setValue(false);
                break;
            default:
                // Unboxing throws if the argument is null or not a Boolean.
                boolean passed = (boolean) arg;
                if (passed) {
                    new ResultDialog(boardingFragment.requireContext(), new BoardingClickAction(boardingFragment,0), 0).show();
                }
                break;
        }
        
        return Unit.INSTANCE;
    }
}

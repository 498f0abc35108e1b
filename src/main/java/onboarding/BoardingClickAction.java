/*
 * A zero-argument Kotlin callback that reaches the fragment's two lazily resolved view models
 * through its public Lazy fields. invoke runs perform and returns Unit, so Kotlin code can call it
 * as a Function0. BoardingFragment builds the tap-sound instance, and BoardingFinishAction builds
 * the finishing instance for the result dialog.
 */
package onboarding;

import preferences.SettingsStore;

import app.ui.main.MainViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Index 0 stores on_boarding like the skip action but posts true instead of false. Any other index
 * plays the tap sound through the music player.
 */
public final class BoardingClickAction extends Lambda implements Function0 {

    public final int index;

    public final BoardingFragment fragment;

    public BoardingClickAction(BoardingFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment=fragment;
    }

    public final void perform() {
        BoardingFragment boardingFragment=fragment;
        switch (index)
        {
            case 0:
                ((SettingsStore) ((BoardingViewModel)boardingFragment.boardingViewModel.getValue()).getPreferences()).putBoolean("on_boarding", true);
                ((MainViewModel)boardingFragment.mainViewModel.getValue()).boardingFinishedEvent.setValue(true);
                break;
            default:
                ((BoardingViewModel)boardingFragment.boardingViewModel.getValue()).getMusicPlayer().playSound();
                break;
        }
    }

    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}

package onboarding;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

/**
 * Adds no state of its own; callers reach getPreferences and getMusicPlayer through BaseViewModel.
 */
public final class BoardingViewModel extends BaseViewModel {

    public BoardingViewModel() {
        new MutableLiveData();
    }
}

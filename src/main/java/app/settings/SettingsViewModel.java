/*
 * Settings-screen view model that adds nothing to BaseViewModel beyond its constructor.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel {
    public SettingsViewModel() {
        new MutableLiveData();
    }
}

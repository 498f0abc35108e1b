package app.settings;

import androidx.lifecycle.x_2;

import app.base.BaseViewModel;

/**
 * Declares no fields or behaviour of its own beyond its superclass.
 */
public final class SettingsViewModel extends BaseViewModel {
    public SettingsViewModel() {
        new x_2();
    }
}

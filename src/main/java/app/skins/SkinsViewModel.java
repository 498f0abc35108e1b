/*
 * View model for the skin grid; loadSkins and the click callback use its inherited preferences and
 * music player.
 */
package app.skins;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

public final class SkinsViewModel extends BaseViewModel {

    public SkinsViewModel() {
        new MutableLiveData();
    }
}

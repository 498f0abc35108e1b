package app.ui.main;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import event.LiveEvent;

/**
 * Holds the event streams the main screen uses; MainActionLambda posts to productDetails, stateEvent19 and hintsBoughtEvent.
 */
public final class MainViewModel extends BaseViewModel {
    // created first: the stage list opens on it
    public final LiveEvent openStagesEvent = new LiveEvent();

    /**
     * Field initializers run in declaration order after openStagesEvent, so policyEvent is
     * created second.
     */
    public final LiveEvent startLevelEvent = new LiveEvent();
    public final LiveEvent policyEvent = new LiveEvent();
    public final LiveEvent watchHintAdEvent = new LiveEvent();
    public final LiveEvent confirmEvent = new LiveEvent();
    public final LiveEvent openLevelsEvent = new LiveEvent();
    public final LiveEvent notificationPermissionEvent = new LiveEvent();
    public final LiveEvent nextLevelEvent = new LiveEvent();
    public final LiveEvent boardingFinishedEvent = new LiveEvent();
    public final LiveEvent refreshHintsEvent = new LiveEvent();
    public final LiveEvent openSettingsEvent = new LiveEvent();
    public final LiveEvent openSkinsEvent = new LiveEvent();
    public final LiveEvent watchSkinAdEvent = new LiveEvent();
    public final LiveEvent skinUnlockedEvent = new LiveEvent();
    public final LiveEvent stateEvent14 = new LiveEvent();
    public final LiveEvent fullEvent = new LiveEvent();
    public final LiveEvent hintRewardEvent = new LiveEvent();
    public final LiveEvent purchaseRequestEvent = new LiveEvent();
    // the store's product details: kept, so every opening of the purchase screen shows the prices
    public final MutableLiveData productDetails = new MutableLiveData();
    public final LiveEvent stateEvent19 = new LiveEvent();
    public final LiveEvent hintsBoughtEvent = new LiveEvent();
}

package app.ui.main;

import app.base.BaseViewModel;

import events.LiveEvent;

/**
 * Holds the event streams the main screen uses; MainActionLambda posts to stateEvent18, 19 and 20.
 */
public final class MainViewModel extends BaseViewModel {
    {
        // an extra event is created first and not kept
        new LiveEvent();
    }

    /**
     * Field initializers run in declaration order after the block above, so stateEvent11 is
     * created second.
     */
    public final LiveEvent stateEvent1 = new LiveEvent();
    public final LiveEvent stateEvent11 = new LiveEvent();
    public final LiveEvent stateEvent2 = new LiveEvent();
    public final LiveEvent stateEvent3 = new LiveEvent();
    public final LiveEvent stateEvent4 = new LiveEvent();
    public final LiveEvent stateEvent5 = new LiveEvent();
    public final LiveEvent stateEvent6 = new LiveEvent();
    public final LiveEvent stateEvent7 = new LiveEvent();
    public final LiveEvent stateEvent8 = new LiveEvent();
    public final LiveEvent stateEvent9 = new LiveEvent();
    public final LiveEvent stateEvent10 = new LiveEvent();
    public final LiveEvent stateEvent12 = new LiveEvent();
    public final LiveEvent stateEvent13 = new LiveEvent();
    public final LiveEvent stateEvent14 = new LiveEvent();
    public final LiveEvent stateEvent15 = new LiveEvent();
    public final LiveEvent stateEvent16 = new LiveEvent();
    public final LiveEvent stateEvent17 = new LiveEvent();
    public final LiveEvent stateEvent18 = new LiveEvent();
    public final LiveEvent stateEvent19 = new LiveEvent();
    public final LiveEvent stateEvent20 = new LiveEvent();
}

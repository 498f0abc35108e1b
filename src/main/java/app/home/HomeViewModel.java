package app.home;

import app.base.BaseViewModel;
import runtime.KotlinPreconditions;
import app.data.dao.GameDao;
import event.LiveEvent;

public final class HomeViewModel extends BaseViewModel {
    public final GameDao database;
    public final LiveEvent levelSelectedEvent;
    public final LiveEvent chooseLevelEvent;

    /**
     * db must not be null. Two events are kept separate because their payload types differ.
     */
    public HomeViewModel(GameDao gameDao) {
        KotlinPreconditions.checkParameterNotNull(gameDao, "db");
        this.database = gameDao;
        this.levelSelectedEvent = new LiveEvent();
        this.chooseLevelEvent = new LiveEvent();
    }
}

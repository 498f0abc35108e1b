/*
 * Holds the game DAO and two LiveEvent channels; SelectLevelAction posts to them, and HomeFragment
 * observes them through HomeClickAction indices 6 and 7.
 */
package app.home;

import app.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.data.dao.GameDao;
import event.LiveEvent;

public final class HomeViewModel extends BaseViewModel {
    public final GameDao database;
    public final LiveEvent levelSelectedEvent;
    public final LiveEvent allLevelsPassedEvent;

    public HomeViewModel(GameDao gameDao) {
        Intrinsics.checkNotNullParameter(gameDao, "db");
        this.database = gameDao;
        this.levelSelectedEvent = new LiveEvent();
        this.allLevelsPassedEvent = new LiveEvent();
    }
}

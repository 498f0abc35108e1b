package ui.levels;

import app.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

import app.data.dao.GameDao;

import event.LiveEvent;


/**
 * Holds the dao and the two events the fragment observes. stageEvent carries the level list, and
 * messageEvent carries the completed count.
 */
public final class LevelListViewModel extends BaseViewModel {
    public final GameDao db;

    public final LiveEvent stageEvent;
    public final LiveEvent messageEvent;

    public LevelListViewModel(GameDao gameDao) {
        Intrinsics.checkNotNullParameter(gameDao, "db");
        this.db = gameDao;
        this.stageEvent = new LiveEvent();
        this.messageEvent = new LiveEvent();
    }
}

package ui.levels;

import app.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

import app.data.dao.GameDao;

import event.LiveEvent;


/**
 * Holds the dao and the two events the fragment observes. levelsEvent carries the level list, and
 * passedCountEvent carries the completed count.
 */
public final class LevelListViewModel extends BaseViewModel {
    public final GameDao db;

    public final LiveEvent levelsEvent;
    public final LiveEvent passedCountEvent;

    public LevelListViewModel(GameDao gameDao) {
        Intrinsics.checkNotNullParameter(gameDao, "db");
        this.db = gameDao;
        this.levelsEvent = new LiveEvent();
        this.passedCountEvent = new LiveEvent();
    }
}

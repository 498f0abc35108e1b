package app.game.callbacks;

import app.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.data.dao.GameDao;
import event.LiveEvent;

/**
 * holds the GameDao and five LiveEvents; GameFragment hooks selectedLevel, nextLevelId,
 * levelIndex, levelMissing and passedCount to codes 6, 7, 8, 9 and 11
 */
public final class GameViewModel extends BaseViewModel {
	public final GameDao levelDatabase;
	public final LiveEvent selectedLevel;
	public final LiveEvent levelIndex;
	public final LiveEvent nextLevelId;
	public final LiveEvent levelMissing;
	public final LiveEvent passedCount;

	public GameViewModel(GameDao gameDao) {
		// a null dao fails here with a message naming "db"
		Intrinsics.checkNotNullParameter(gameDao, "db");
		this.levelDatabase = gameDao;
		this.selectedLevel = new LiveEvent();
		this.levelIndex = new LiveEvent();
		this.nextLevelId = new LiveEvent();
		this.levelMissing = new LiveEvent();
		this.passedCount = new LiveEvent();
	}
}

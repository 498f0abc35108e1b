/*
 * Holds the GameDao and the stagesLiveData that the stage list fragment observes; a null dao is
 * rejected under the name "db".
 */
package app.stages;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewModel;
import app.data.dao.GameDao;

public final class StageViewModel extends BaseViewModel {
    public final GameDao database;
    public final MutableLiveData stagesLiveData;

    public StageViewModel(GameDao stageDatabase) {
        Intrinsics.checkNotNullParameter(stageDatabase, "db");
        this.database = stageDatabase;
        this.stagesLiveData = new MutableLiveData();
    }
}

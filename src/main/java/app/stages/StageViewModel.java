package app.stages;

import androidx.lifecycle.MutableLiveData;
import runtime.KotlinPreconditions;

import app.base.BaseViewModel;
import app.data.dao.GameDao;

public final class StageViewModel extends BaseViewModel {
    public final GameDao database;
    public final MutableLiveData stagesLiveData;

    /**
     * db must not be null. stagesLiveData is filled by StageLoadContinuation.
     */
    public StageViewModel(GameDao stageDatabase) {
        KotlinPreconditions.checkParameterIsNotNull(stageDatabase, "db");
        this.database = stageDatabase;
        this.stagesLiveData = new MutableLiveData();
    }
}

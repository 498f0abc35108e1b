package app.stages;

import androidx.lifecycle.x_2;

import app.base.BaseViewModel;
import app.data.StageDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class StageViewModel extends BaseViewModel {
    public final StageDatabase database;
    public final x_2 stagesLiveData;

    /**
     * db must not be null. stagesLiveData is filled by StageLoadContinuation.
     */
    public StageViewModel(StageDatabase stageDatabase) {
        Intrinsics.checkParameterIsNotNull(stageDatabase, "db");
        this.database = stageDatabase;
        this.stagesLiveData = new x_2();
    }
}

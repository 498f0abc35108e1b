/*
 * Holds the GameDao a coroutine fills the level tables through, plus the LiveData it reports
 * completion on.
 */
package levels;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.data.dao.GameDao;

import kotlin.jvm.internal.Intrinsics;

import preferences.SettingsStore;

/**
 * The splash screen's view model: LoadAssetCoroutine fills the database from the asset levels
 * through database and then sets levelsLoaded, which SplashActivity observes.
 */
public final class SplashViewModel extends BaseViewModel {
    public final GameDao database;
    /**
     * Raw MutableLiveData with no initial value, so an observer gets nothing until a value is set.
     */
    public final MutableLiveData levelsLoaded;

    public SplashViewModel(GameDao gameDao) {
        // Throws NullPointerException naming db when gameDao is null, before any field is set.
        Intrinsics.checkNotNullParameter(gameDao, "db");
        this.database = gameDao;
        this.levelsLoaded = new MutableLiveData();
    }

    public final SettingsStore getSettings() {
        // Throws ClassCastException if the preferences object is not a SettingsStore.
        return (SettingsStore) getPreferences();
    }
}

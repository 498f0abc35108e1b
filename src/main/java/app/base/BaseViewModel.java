package app.base;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import preferences.FlagStore;
import preferences.SettingsStore;

import kotlin.LazyThreadSafetyMode;

import audio.MusicPlayer;

public abstract class BaseViewModel extends ViewModel implements CoroutineScope, KoinComponent {
    public final Job job = JobKt.Job(null);
    /**
     * Both lookups are deferred in SYNCHRONIZED mode. KoinProvider kind 0 backs getMusicPlayer and
     * kind 1 backs getPreferences.
     */
    public final Lazy musicPlayer$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, 0));
    public final Lazy preferences$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, 1));
    /**
     * scope is built with job, the same job that onCleared cancels.
     */
    public final CoroutineContext scope = Dispatchers.getIO().plus(this.job);

    @Override
    public final Koin getKoin() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        // This throws until the container has been started, so getMusicPlayer and getPreferences
        // must not be read before then.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koin;
    }

    @Override
    public final void onCleared() {
        this.job.cancel((CancellationException) null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope;
    }

    public final MusicPlayer getMusicPlayer() {
        return (MusicPlayer) this.musicPlayer$delegate.getValue();
    }

    public final FlagStore getPreferences() {
        return (FlagStore) this.preferences$delegate.getValue();
    }
}

/*
 * Robolectric tests that run against the real application, whose Koin global context is already
 * populated when setUp runs. Each test pulls definitions straight from the root scope. Together
 * they check that the singles resolve, how view models are shared between fragments, that settings
 * survive a reopen of the encrypted store, that getStore follows flv, and that LiveEvent delivers
 * each value only once.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import app.data.dao.ClientDao;
import app.data.dao.GameDao;
import app.di.DefinitionFunction;
import app.home.HomeViewModel;
import app.ui.main.MainViewModel;

import at.favre.lib.armadillo.ArmadilloSharedPreferences;

import audio.MusicPlayer;

import com.zenvalor.line.dots.App;
import com.zenvalor.line.dots.repo.db.AppDatabase;

import event.LiveEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import onboarding.ScopeProvider;
import onboarding.ViewModelLazy;

import preferences.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    private Koin koin;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        // DEF_14 hashes the package's signing certificates into the key.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // A fixed signature, so the shared store and the one rebuilt through DEF_14 both see the
        // same certificate.
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3, 4})};
        // Throws if Koin was not started by the time the test runs.
        koin = GlobalContext.INSTANCE.get();
    }

    private Object get(Class<?> type) {
        // Resolves with no qualifier and no parameters, and throws if the type has no definition.
        return koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    @Test
    public void appStartsKoinAndResolvesTheSingles() {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof App);
        assertNotNull(get(MusicPlayer.class));
        assertNotNull(get(AppDatabase.class));
        assertNotNull(get(ClientDao.class));
        assertNotNull(get(GameDao.class));
        // Checks that the settings single wraps its preferences in the encrypted Armadillo
        // implementation, not plain SharedPreferences.
        assertTrue(((SettingsStore) get(SettingsStore.class)).prefs instanceof ArmadilloSharedPreferences);
    }

    @Test
    public void fragmentsShareTheActivitysMainViewModelAndKeepTheirOwn() {
        // setup drives the activity through create, start and resume, so fragments can be added
        // right away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        // commitNow attaches both fragments before the lookups below, which need them to be
        // attached.
        activity.getSupportFragmentManager().beginTransaction().add(first, "1").add(second, "2").commitNow();
        // Even indexes look up in the activity's store, odd ones in the fragment's own.
        Object shared = new ViewModelLazy(first, new ScopeProvider(4, first), 4).invoke();
        assertTrue(shared instanceof MainViewModel);
        // Same instance: both fragments resolve index 0 and 4 against the one activity store.
        assertSame(shared, new ViewModelLazy(second, new ScopeProvider(0, second), 0).invoke());
        Object home = new ViewModelLazy(first, new ScopeProvider(5, first), 5).invoke();
        assertTrue(home instanceof HomeViewModel);
        // Different instances: index 5 keeps a HomeViewModel in each fragment's own store.
        assertNotSame(home, new ViewModelLazy(second, new ScopeProvider(5, second), 5).invoke());
    }

    @Test
    public void settingsWrittenReadBackThroughANewEncryptedStore() {
        SettingsStore store = (SettingsStore) get(SettingsStore.class);
        store.putLong("selected_stage", 3L);
        store.putBoolean("music", false);

        Scope root = koin.getScopeRegistry().getRootScope();
        // Calls the definition directly to build a second store. The values must therefore be read
        // back from storage and decrypted again, not served by the cached single.
        SettingsStore reopened = (SettingsStore) DefinitionFunction.DEF_14.invoke(root, new ParametersHolder());
        assertEquals(3L, reopened.getSelectedStage());
        assertFalse(reopened.isMusicEnabled());
    }

    @Test
    public void getStoreFollowsFlv() {
        SettingsStore store = (SettingsStore) get(SettingsStore.class);
        // getStore reads the flv flag and is false before the flag is written.
        assertFalse(store.getStore());
        store.putBoolean("flv", true);
        assertTrue(store.getStore());
        store.putBoolean("flv", false);
        assertFalse(store.getStore());
    }

    @Test
    public void liveEventDeliversEachValueOnce() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                // A resumed owner makes the observers active, so setValue delivers to them at
                // once.
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // The first observer is already registered when the value is set, so it receives 7.
        LiveEvent<Integer> event = new LiveEvent<>();
        List<Integer> first = new ArrayList<>();
        event.observe(owner, first::add);
        event.setValue(7);
        // A screen that observes again, as a recreated view does, does not get the old value.
        List<Integer> later = new ArrayList<>();
        event.observe(owner, later::add);
        assertEquals(List.of(7), first);
        // The later observer sees nothing, because the value was consumed before it subscribed.
        assertTrue(later.isEmpty());
    }
}

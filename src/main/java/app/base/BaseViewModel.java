package app.base;

import a2.p_2;

import androidx.lifecycle.p0_2;

import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.k0_2;
import com.google.android.gms.internal.play_billing.x2_2;

import e9.c0_2;
import e9.s_2;
import e9.t0_2;

import preferences.FlagStore;

import kotlin.LazyThreadSafetyMode;

import music.MusicPlayer;

import app.analytics.v3_2;

public abstract class BaseViewModel extends p0_2 implements s_2, p9.a_2 {
    public final t0_2 job = k0_2.f();
    /**
     * Both lookups are deferred in SYNCHRONIZED mode. KoinProvider kind 0 backs getRepository and
     * kind 1 backs getPreferences.
     */
    public final m8.c_2 repository$delegate = x2_2.t(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, 0));
    public final m8.c_2 preferences$delegate = x2_2.t(LazyThreadSafetyMode.SYNCHRONIZED, new KoinProvider(this, 1));
    /**
     * scope is built with job, the same job that c passes to v3_2.d.
     */
    public final o8.i_2 scope = o8.f_2.F(c0_2.b, this.job);

    @Override
    public final p_2 a() {
        p_2 koin = e0_2.C;
        // This throws until the container has been started, so getRepository and getPreferences
        // must not be read before then.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koin;
    }

    @Override
    public final void c() {
        v3_2.d(this.job);
    }

    @Override
    public final o8.i_2 d() {
        return this.scope;
    }

    public final MusicPlayer getRepository() {
        return (MusicPlayer) this.repository$delegate.getValue();
    }

    public final FlagStore getPreferences() {
        return (FlagStore) this.preferences$delegate.getValue();
    }
}

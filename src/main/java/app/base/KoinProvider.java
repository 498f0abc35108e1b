/*
 * Lazy initializer that BaseViewModel wraps in synchronized lazies, resolving one dependency from
 * the root scope of its owner's Koin container.
 */
package app.base;

import preferences.SettingsStore;

import audio.MusicPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

public final class KoinProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * Resolution goes through this owner's getKoin, so with BaseViewModel as owner, invoking
     * before Koin starts throws IllegalStateException.
     */
    public final KoinComponent owner;

    public KoinProvider(KoinComponent owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        KoinComponent owner = this.owner;
        switch (i) {
            case 0:
                // Kind 0 resolves MusicPlayer and any other kind resolves FlagStore, with a fresh
                // lookup through the owner's getKoin() on each call.
                return owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MusicPlayer.class), null, null);
            default:
                // Both branches pass no qualifier and no parameters, so the unqualified root-scope
                // definition for the class is returned.
                return owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
        }
    }
}

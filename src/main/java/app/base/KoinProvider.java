package app.base;

import preferences.FlagStore;

import music.MusicPlayer;

public final class KoinProvider extends w8.f_2 implements v8.a_2 {
    public final int kind;
    public final p9.a_2 owner;

    public KoinProvider(p9.a_2 owner, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object b() {
        int i = this.kind;
        p9.a_2 owner = this.owner;
        switch (i) {
            case 0:
                // Kind 0 resolves MusicPlayer and any other kind resolves FlagStore, with a fresh
                // lookup through the owner's a() on each call.
                return ((m.f_2) owner.a().t).e().a(null, w8.j_2.a(MusicPlayer.class), null);
            default:
                return ((m.f_2) owner.a().t).e().a(null, w8.j_2.a(FlagStore.class), null);
        }
    }
}

/*
 * Zero-argument callback that makes the fragment's shared main view model emit the held skin's
 * type on watchSkinAdEvent. invoke calls run for every kind and returns Unit, but run acts only
 * for kind 0, so any other kind does nothing.
 */
package app.skins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.main.MainViewModel;
import app.skinlist.SkinItem;

/**
 * Kind 0 (the only kind) expects a SkinsFragment and a SkinItem.
 */
public final class SkinsCallback extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value;

    public SkinsCallback(Object target, int kind, Object value) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                SkinsFragment fragment = (SkinsFragment) this.target;
                ((MainViewModel) fragment.mainViewModel.getValue()).watchSkinAdEvent.setValue(((SkinItem) this.value).type);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}

/*
 * Wraps one of two dialog actions as a no-argument Kotlin function: invoking it sets a Boolean
 * event on the MainViewModel held by the owning fragment, and that view model's observers do the
 * rest.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.skins.SkinsFragment;
import app.ui.main.MainViewModel;
import kotlin.Unit;

/**
 * A dialog button that posts TRUE to a MainViewModel event: kind 3 (HomeFragment's notification
 * dialog, Rate) asks for the notification permission, kind 4 (SkinsFragment's open-skin dialog,
 * Buy) opens the purchase screen.
 */
public final class MainEventAction extends Lambda implements Function0 {
    public final int kind;
    public final Object fragment;

    public MainEventAction(int kind, Object fragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                ((MainViewModel) ((HomeFragment) this.fragment).mainViewModel.getValue()).notificationPermissionEvent.setValue(Boolean.TRUE);
                break;
            // Any kind other than 3 lands here, so fragment must then be a SkinsFragment or the
            // cast fails.
            default:
                ((MainViewModel) ((SkinsFragment) this.fragment).mainViewModel.getValue()).fullEvent.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}

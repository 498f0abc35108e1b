/*
 * Click action for the skin dialog's paid buttons. When it is invoked with the clicked view, it
 * calls its callback, dismisses the owning ResultDialog and returns Unit. ResultDialog uses kind 0
 * with callback for the watch-ad button and kind 1 with callback2 for the buy button, and both
 * kinds follow the identical path.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Lambda;

public final class SkinBuyAction extends Lambda implements Function1 {
    public final int kind;
    public final Function0 callback;
    public final ResultDialog dialog;

    /**
     * Callback first, then dismiss. An exception from the callback leaves the dialog open.
     */
    public final void runAndDismiss() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                this.dialog.dismiss();
                return;
            default:
                this.callback.invoke();
                this.dialog.dismiss();
                return;
        }
    }

    public SkinBuyAction(Function0 callback, ResultDialog resultDialog, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching invoke's single view parameter.
        super(1);
        this.kind = kind;
        this.callback = callback;
        this.dialog = resultDialog;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 0:
                runAndDismiss();
                return Unit.INSTANCE;
            default:
                runAndDismiss();
                return Unit.INSTANCE;
        }
    }
}

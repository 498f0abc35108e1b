/*
 * Wraps a no-argument callback as a Runnable so a DialogAction can be posted or scheduled; run()
 * invokes the stored callback once after a null check, and both branches of the kind switch do the
 * same thing.
 */
package app.game.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Function0 callback;

    @Override
    public final void run() {
        int kind = this.kind;
        Function0 callback = this.callback;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke();
                return;
            }
        }
    }

    /**
     * Only a DialogAction is accepted, and it runs on whichever thread calls run().
     */
    public ActionRunnable(DialogAction dialogAction, int kind) {
        this.kind = kind;
        this.callback = dialogAction;
    }
}

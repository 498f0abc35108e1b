/*
 * Turns a dialog button click into a Kotlin Function1 that runs the given callback and then
 * dismisses the dialog, whatever kind it was built with; the clicked view is not read.
 */
package action;

import android.app.Dialog;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click on a ResultDialog's single action button; kind names the dialog. The callback runs
 * while the dialog still shows, then the dialog closes.
 */
public final class DialogAction extends Lambda implements Function1 {
    public final Function0 callback;
    public final int kind;
    public final Dialog dialog;

    public DialogAction(Function0 callback, int kind, Dialog dialog) {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument, the clicked view.
        super(1);
        this.callback = callback;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object view) {
        switch (kind) {
            case 3: // dialog_finish_boarding: Start
            case 4: // dialog_9_levels_passed: Okay
            case 5: // dialog_no_more_levels: the wait button
            case 6: // dialog_notification_layout: Rate
            default: // 7, dialog_stage_closed: Okay
                callback.invoke();
                dialog.dismiss();
                break;
        }
        // Unit stands for no result, since a Kotlin Function1 must return an object.
        return Unit.INSTANCE;
    }
}

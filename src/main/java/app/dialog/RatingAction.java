package app.dialog;

import m8.UnitValue;
import function.Callback;
import functions.ViewClickHandler;


import app.reflection.LambdaBase;

/**
 * Click handler for the rating dialog. kind is stored, but both values behave the same.
 */
public final class RatingAction extends LambdaBase implements ViewClickHandler {
    public final int kind;
    public final Callback callback;
    public final ResultDialog dialog;

    /**
     * The callback runs before dismiss, so it executes while the dialog is still showing.
     */
    public final void runAndDismiss() {
        switch (this.kind) {
            case 0:
                this.callback.run();
                this.dialog.dismiss();
                return;
            default:
                this.callback.run();
                this.dialog.dismiss();
                return;
        }
    }

    public RatingAction(Callback callback, ResultDialog resultDialog, int i) {
        super(1);
        this.kind = i;
        this.callback = callback;
        this.dialog = resultDialog;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 0:
                runAndDismiss();
                return UnitValue.INSTANCE;
            default:
                runAndDismiss();
                return UnitValue.INSTANCE;
        }
    }
}

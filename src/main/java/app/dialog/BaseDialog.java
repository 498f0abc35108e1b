/*
 * Gives every dialog a transparent window background at construction, so subclasses only need to
 * set their content.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's dialogs: a plain Dialog whose window shows only the layout set into it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}

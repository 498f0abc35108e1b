/*
 * Kotlin Function1 whose kind picks what owner is and how it is closed; owner is held as Object
 * and cast at invoke time, so the kind and the owner's type must match.
 */
package ui;

import android.app.Dialog;
import android.content.Intent;

import kotlin.jvm.internal.Lambda;

import com.zenvalor.line.dots.ui.activity.main.MainActivity;
import com.zenvalor.line.dots.ui.activity.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Closes what owner is: kind 3 the splash (observing its load state), kinds 4 and 5 a dialog
 * (the notification dialog's Later, the skin dialog's Close).
 */
public final class DismissAction extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    public DismissAction(int kind, Object owner) {
        // The argument declares an arity of one, matching Function1.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 3: {
                // The levels are in the database: the main screen replaces the splash.
                SplashActivity activity = (SplashActivity) owner;
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing after the start takes the splash off the back stack, so back from the
                // main screen does not return to it.
                activity.finish();
                break;
            }
            // Every kind other than 3 treats owner as a Dialog; any other owner type throws
            // ClassCastException here.
            default:
                ((Dialog) owner).dismiss();
                break;
        }
        // Returns Unit because a Kotlin Function1 caller expects a value back.
        return Unit.INSTANCE;
    }
}

/*
 * Adapts a Kotlin one-argument function to Android's click interface; the function's return value
 * is discarded.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A View.OnClickListener that hands the clicked view to a Kotlin function.
 */
public final class ClickListener implements View.OnClickListener {
    public final Function1 handler;

    public ClickListener(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        this.handler.invoke(view);
    }
}

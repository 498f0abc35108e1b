/*
 * Runnable that carries a value onto the UI thread and hands it to the view model's stateEvent14.
 */
package common;

import com.zenvalor.line.dots.ui.activity.main.MainActivity;

/**
 * Work MainActivity runs on its UI thread; kind 15 hands the premium state to the skins list, which
 * reloads when it turns true.
 */
public final class UiTask implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final Object value;

    public UiTask(MainActivity activity, int kind, Object value) {
        this.activity = activity;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        // Every kind, 15 included, falls to default, so run always sets value on stateEvent14;
        // LiveData.setValue must run on the main thread, which is why this is posted there.
        switch (kind) {
            default:
                activity.getViewModel().stateEvent14.setValue(value);
                break;
        }
    }
}

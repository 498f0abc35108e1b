/*
 * Adapts two Kotlin function objects into the Java callback interfaces a board view calls, one of
 * each per listener.
 */
package app.boarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What a board view reports: every move into a dot, and the result when a stroke ends (true when
 * every line is used, false on a move into a dot with no unused line left).
 */
public final class GameListener {

    public interface MoveCallback {
        void onMove();
    }

    public interface ResultCallback {
        void onResult(Boolean passed);
    }

    public final ResultCallback resultCallback;
    public final MoveCallback moveCallback;

    public GameListener(Function1 resultCallback, Function0 moveCallback) {
        // The Boolean is passed on boxed and unchanged, and the function's return value is
        // dropped.
        this.resultCallback = passed -> resultCallback.invoke(passed);
        this.moveCallback = () -> moveCallback.invoke();
    }
}

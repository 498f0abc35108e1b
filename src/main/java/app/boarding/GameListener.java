package app.boarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What a board view reports: every move into a dot, and the result when a stroke ends (true when
 * every line is used, false on a move into a dot with no unused line left).
 */
public final class GameListener {

    public final Function1 resultCallback;
    public final Function0 moveCallback;

    public GameListener(Function1 resultCallback, Function0 moveCallback) {
        this.resultCallback = resultCallback;
        this.moveCallback = moveCallback;
    }
}

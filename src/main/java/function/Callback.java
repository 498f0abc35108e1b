package function;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 as the dialogs hold their button actions; run() invokes it.
 */
public interface Callback extends Function0 {

    default void run() {
        invoke();
    }
}

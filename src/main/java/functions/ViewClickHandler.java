package functions;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 as the screens' click handlers implement it: invoked with the clicked view.
 */
public interface ViewClickHandler extends Function1 {
}

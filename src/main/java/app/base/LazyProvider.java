/*
 * Defers reading a coroutine context from a BaseActivity until invoked, by calling the supplier
 * that getDefaultDispatcher or getMainDispatcher returns.
 */
package app.base;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 supplies the owner's defaultDispatcher; any other index supplies mainDispatcher.
 */
public final class LazyProvider extends Lambda implements Function0 {
    public final int index;
    public final BaseActivity owner;

    public LazyProvider(BaseActivity owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Both branches delegate to resolve, which switches on index again.
        switch (this.index) {
            case 0:
                return resolve();
            default:
                return resolve();
        }
    }

    public final CoroutineContext resolve() {
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException if the supplier returns anything other than a
                // CoroutineContext.
                return (CoroutineContext) this.owner.getDefaultDispatcher().invoke();
            default:
                return (CoroutineContext) this.owner.getMainDispatcher().invoke();
        }
    }
}

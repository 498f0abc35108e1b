/*
 * Base for continuations whose context is always EmptyCoroutineContext; the constructor accepts a
 * null completion but throws IllegalArgumentException for a completion with any other context.
 */
package app.coroutines;

import runtime.Continuation;
import runtime.CoroutineContext;
import runtime.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends ContinuationImpl {


    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    public RestrictedContinuation(Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }
}

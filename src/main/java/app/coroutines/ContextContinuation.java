/*
 * Continuation base that keeps a coroutine context, taken from the completion unless one is passed
 * in, and releases its intercepted continuation when asked. releaseIntercepted finds the
 * interceptor element in that context and waits while the dispatched continuation's reusable state
 * reads CLAIMED. It then releases any ReusableContinuation stored there and marks intercepted with
 * ReleasedContinuation.INSTANCE.
 */
package app.coroutines;

import cancellation.ReusableContinuation;

import com.google.android.gms.internal.play_billing.e0_2;

import dispatcher.DispatchSymbols;
import dispatcher.DispatchedContinuation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import runtime.ContextElement;
import runtime.Continuation;
import runtime.ContinuationInterceptor;
import runtime.CoroutineContext;
import runtime.KotlinPreconditions;

public abstract class ContextContinuation extends ContinuationImpl {

    public final CoroutineContext context;
    /**
     * Transient, and set to ReleasedContinuation.INSTANCE by releaseIntercepted.
     */
    public transient Continuation intercepted;

    public ContextContinuation(Continuation completion) {
        // A null completion leaves context null, so a later getContext call fails its
        // requireNonNull check.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext context = this.context;
        KotlinPreconditions.requireNonNull(context);
        return context;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        // Nothing is released when no interception happened or when the continuation intercepted
        // itself; any other value is cast to DispatchedContinuation below.
        if (intercepted != null && intercepted != this) {
            CoroutineContext context = this.context;
            KotlinPreconditions.requireNonNull(context);
            int keyId = ContinuationInterceptor.KEY_ID;
            ContextElement element = context.get(e0_2.A);
            KotlinPreconditions.requireNonNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            DispatchedContinuation dispatched = (DispatchedContinuation) intercepted;
            AtomicReferenceFieldUpdater updater;
            // wait until the reusable state is no longer claimed
            do {
                updater = DispatchedContinuation.REUSABLE_UPDATER;
            } while (updater.get(dispatched) == DispatchSymbols.CLAIMED);
            // The state is read again after the loop; only a ReusableContinuation is released, and
            // any other value is ignored.
            Object state = updater.get(dispatched);
            ReusableContinuation reusable;
            if (state instanceof ReusableContinuation) {
                reusable = (ReusableContinuation) state;
            } else {
                reusable = null;
            }
            if (reusable != null)
                reusable.release();
        }
        // Runs whether or not the branch above ran.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }

    public ContextContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation);
        this.context = context;
    }
}

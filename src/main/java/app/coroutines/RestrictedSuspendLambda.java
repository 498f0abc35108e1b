/*
 * Restricted continuation that reports a fixed arity through HasArity; toString renders the lambda
 * through ReflectionFactory while there is no completion, and otherwise uses the parent's text.
 */
package app.coroutines;

import app.reflection.HasArity;
import app.reflection.Reflection;
import app.reflection.ReflectionFactory;

import runtime.Continuation;
import runtime.KotlinPreconditions;

public abstract class RestrictedSuspendLambda extends RestrictedContinuation implements HasArity {

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        String TAG;
        if (completion == null) {
            Reflection.FACTORY.getClass();
            TAG = ReflectionFactory.renderLambdaToString(this);
            KotlinPreconditions.checkNotNull(TAG, "renderLambdaToString(this)");
        } else {
            TAG = super.toString();
        }
        return TAG;
    }

    public final int arity;

    public RestrictedSuspendLambda(Continuation continuation) {
        super(continuation);
        // Every instance reports arity 2, whatever the subclass.
        arity = 2;
    }
}

package app.coroutines;

import app.reflection.HasArity;
import app.reflection.Reflection;
import app.reflection.ReflectionFactory;

import runtime.Continuation;
import runtime.KotlinPreconditions;

public abstract class SuspendLambda extends ContextContinuation implements HasArity {

    public final int arity;

    @Override
    public final int getArity() {
        return arity;
    }

    /**
     * Without a completion the lambda is rendered by reflection; otherwise the continuation's own
     * text is used.
     */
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

    public SuspendLambda(Continuation completion) {
        super(completion);
        // Every subclass reports arity 2, whatever its body takes.
        arity = 2;
    }

}

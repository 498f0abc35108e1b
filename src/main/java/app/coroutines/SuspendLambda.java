/*
 * Suspend lambda on the kotlin runtime with arity fixed at 2, given both to the parent constructor
 * and to its own field. toString uses Reflection.renderLambdaToString while there is no completion
 * and the parent's toString otherwise.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public final int arity;

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        String TAG;
        if (getCompletion() == null) {
            TAG = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNull(TAG, "renderLambdaToString(this)");
        } else {
            TAG = super.toString();
        }
        return TAG;
    }

    public SuspendLambda(Continuation completion) {
        super(2, completion);
        arity = 2;
    }

}

package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda with the arity its subclasses share: every one reports arity 2, whatever
 * its body takes.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public SuspendLambda(Continuation completion) {
        super(2, completion);
    }

}

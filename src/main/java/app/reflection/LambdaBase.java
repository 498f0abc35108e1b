package app.reflection;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda: the arity is fixed at construction and never changes.
 */
public abstract class LambdaBase extends Lambda {

    public LambdaBase(int arity) {
        super(arity);
    }
}

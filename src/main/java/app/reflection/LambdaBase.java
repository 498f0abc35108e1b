/*
 * Base for Kotlin lambdas that keeps the arity given at construction in the Kotlin Lambda
 * superclass and in its own public field. toString uses the renderer from
 * kotlin.jvm.internal.Reflection, not the app.reflection class of the same name.
 */
package app.reflection;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaBase extends Lambda {
    public final int arity;

    public LambdaBase(int arity) {
        super(arity);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // The rendered text is checked to be non-null before it is returned.
        String renderLambdaToString = Reflection.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }
}

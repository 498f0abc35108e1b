package app.reflection;

import java.io.Serializable;

import runtime.KotlinPreconditions;

/**
 * The arity is fixed at construction and never changes.
 */
public abstract class LambdaBase implements HasArity, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        ReflectionFactory reflectionFactory = Reflection.FACTORY;
        // Only a null check on FACTORY. The rendered text is also checked to be non-null before it
        // is returned.
        reflectionFactory.getClass();
        String renderLambdaToString = ReflectionFactory.renderLambdaToString(this);
        KotlinPreconditions.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }
}

/*
 * Creates objects by calling a stored static method with the requested class and a fixed int
 * argument. That int is set once in the constructor and reused for every call.
 */
package app.instance;

import instantiation.Instantiator;

import java.lang.reflect.Method;

public final class StaticMethodInstantiator extends Instantiator {
    public final Method method;
    public final int intArg;

    public StaticMethodInstantiator(int intArg, Method method) {
        super(null);
        this.method = method;
        this.intArg = intArg;
    }

    @Override
    public final Object newInstance(Class c) {
        try {
            checkInstantiable(c);
            // The int is boxed to an Integer for reflection; the argument order is the class, then
            // the int.
            return method.invoke(null, c, intArg);
        } catch (Throwable e) {
            // Reflection failures, including InvocationTargetException wrappers, are rethrown to
            // the caller as they are.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

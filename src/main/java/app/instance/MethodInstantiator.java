/*
 * Creates objects by calling a stored method on a stored receiver, with the requested class as the
 * only argument. The base checkInstantiable check always runs first.
 */
package app.instance;

import instantiation.Instantiator;

import java.lang.reflect.Method;

public final class MethodInstantiator extends Instantiator {
    public final Method method;
    /**
     * The receiver is the object the method is invoked on; it can be null only if the method is
     * static.
     */
    public final Object receiver;

    public MethodInstantiator(Method method, Object receiver) {
        super(null);
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object newInstance(Class c) {
        try {
            checkInstantiable(c);
            // The method's return value is used as the instance; the class is not checked against
            // it here.
            return method.invoke(receiver, c);
        } catch (Throwable e) {
            // Failures are not unwrapped, so errors from the target method reach the caller as
            // InvocationTargetException.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

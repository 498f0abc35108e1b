/*
 * Creates objects by calling a stored reflective method with a null receiver, passing the
 * requested class and Object.class. The base checkInstantiable check runs first, and whatever the
 * method returns is the new instance.
 */
package app.instance;

import instantiation.Instantiator;

import java.lang.reflect.Method;

public final class ClassTokenInstantiator extends Instantiator {
    public final Method method;

    public ClassTokenInstantiator(Method method) {
        super(null);
        this.method = method;
    }

    @Override
    public final Object newInstance(Class c) {
        try {
            checkInstantiable(c);
            // The null receiver means the method is called as a static method; its arguments are
            // the class first, then Object.class.
            return method.invoke(null, c, Object.class);
        } catch (Throwable e) {
            // Reflection failures pass through unchanged, so an exception thrown by the target
            // method arrives wrapped as InvocationTargetException.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions escape without a throws clause or a
        // wrapper.
        throw (T) thrown;
    }
}

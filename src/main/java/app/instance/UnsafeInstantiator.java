/*
 * An Instantiator that never creates anything: every newInstance call throws
 * UnsupportedOperationException. The message names the requested class, so callers get an explicit
 * error instead of an object.
 */
package app.instance;

import instantiation.Instantiator;

public final class UnsafeInstantiator extends Instantiator {
    public UnsafeInstantiator() {
        super(null);
    }

    @Override
    public Object newInstance(Class classInstance) {
        // The class is joined into the message through its toString, e.g. "Cannot allocate class
        // Foo."
        throw new UnsupportedOperationException("Cannot allocate " + classInstance + '.'
                + " Usage of JDK sun.misc.Unsafe is enabled, but it could not be used."
                + " Make sure your runtime is configured correctly.");
    }
}

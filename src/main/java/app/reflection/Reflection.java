/*
 * Picks the ReflectionFactory once at class load: the full Kotlin implementation if it loads and
 * instantiates, otherwise a plain ReflectionFactory, so FACTORY is never null.
 */
package app.reflection;

public abstract class Reflection {
    public static final ReflectionFactory FACTORY;

    static {
        ReflectionFactory reflectionFactory;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
            reflectionFactory = null;
        }
        FACTORY = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }

    public static ClassReference createKClass(Class jClass) {
        ReflectionFactory reflectionFactory = FACTORY;
        reflectionFactory.getClass();
        // Each call returns a new ClassReference built from the class alone, without using the
        // factory.
        return new ClassReference(jClass);
    }
}

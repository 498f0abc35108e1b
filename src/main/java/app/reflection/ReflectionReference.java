/*
 * Base for callable references that records an owner class, name, signature, optional receiver and
 * a top-level flag. toKotlinClass maps the owner to a KClass: a null owner gives null, a top-level
 * owner becomes a LegacyKClass wrapper, and any other owner goes through Reflection.createKClass.
 */
package app.reflection;

import callables.KCallable;

import java.io.Serializable;

public abstract class ReflectionReference implements KCallable, Serializable {
    public final Object receiver;
    /**
     * Transient, so it is not kept when the reference is serialized.
     */
    public transient KCallable reflected;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean topLevel;

    public final KClass toKotlinClass() {
        Class cls = this.ownerClass;
        if (cls == null) {
            return null;
        }
        if (this.topLevel) {
            ReflectionFactory reflectionFactory = Reflection.FACTORY;
            reflectionFactory.getClass();
            return new LegacyKClass(cls);
        }
        return Reflection.createKClass(cls);
    }

    public ReflectionReference(Object receiver, Class<?> ownerClass, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }
}

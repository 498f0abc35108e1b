/*
 * Wraps a Java Class as a KClass for when full Kotlin reflection is absent. Equality and hashCode
 * both come from the wrapped class, and toString adds a notice to the class text.
 */
package app.reflection;

import runtime.KotlinPreconditions;

public final class LegacyKClass implements KClass {
    public final Class jClass;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LegacyKClass) {
            return KotlinPreconditions.areEqual(this.jClass, ((LegacyKClass) obj).jClass);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    public LegacyKClass(Class jClass) {
        // A null class is rejected here, so jClass is never null afterwards.
        KotlinPreconditions.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }
}

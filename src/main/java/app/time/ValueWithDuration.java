/*
 * Holds no state: any two instances are equal, because areEqual is given two nulls, hashCode is
 * always 0, and toString prints a fixed text. Each method reads DurationSupport.INIT_MARKER, which
 * forces that class to initialize first.
 */
package app.time;

import app.runtime.KotlinPreconditions;

public final class ValueWithDuration {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueWithDuration)) {
            return false;
        }
        if (!KotlinPreconditions.areEqual(null, null)) {
            return false;
        }
        int durationMarker = DurationSupport.INIT_MARKER;
        return true;
    }

    @Override
    public final int hashCode() {
        int durationMarker = DurationSupport.INIT_MARKER;
        return 0 + (int) 0L;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("TimedValue(value=null, duration=");
        int durationMarker = DurationSupport.INIT_MARKER;
        m.append((Object) "0s");
        m.append(')');
        return m.toString();
    }
}

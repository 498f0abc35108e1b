/*
 * Supplies the two long values treated as infinite durations and a check against them.
 */
package app.time;

public abstract class DurationSupport implements Comparable {
    /** Read by other code to force this class's static initialization. */
    public static final int INIT_MARKER;
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        INIT_MARKER = 0;
        // Forces DurationConstants to initialize before the two values below are computed.
        int constantsMarker = DurationConstants.INIT_MARKER;
        INFINITE = com.google.firebase.crashlytics.internal.common.d_2.j(4611686018427387903L);
        NEG_INFINITE = com.google.firebase.crashlytics.internal.common.d_2.j(-4611686018427387903L);
    }

    /**
     * Only an exact match with either value counts; anything else is finite.
     */
    public static final boolean isInfinite(long j) {
        return j == INFINITE || j == NEG_INFINITE;
    }
}

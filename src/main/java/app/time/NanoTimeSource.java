package app.time;

public final class NanoTimeSource {
    /** Read by other code to force this class's static initialization. */
    public static final int INIT_MARKER;
    public static final long startNanos;

    static {
        INIT_MARKER = 0;
        // Captured once, at class initialization. nanoTime values are meaningful only as
        // differences within one process.
        startNanos = System.nanoTime();
    }

    @Override
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }
}

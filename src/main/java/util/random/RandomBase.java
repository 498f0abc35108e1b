/*
 * Base for random sources: subclasses supply boolean, int and long draws, and nextLongRange turns
 * nextLong2 into a uniform long in [0, 8000).
 */
package util.random;

public abstract class RandomBase {
    public static final SerializedRandom SERIALIZED;
    public static final RandomBase DEFAULT;
    
    public abstract boolean nextBoolean();
    
    public abstract int nextInt2();
    
    public abstract long nextLong2();
    
    public long nextLongRange() {
        return nextLongBelow8000();
    }
    
    public long nextLongBelow8000() {
        long value;
        long remainder;
        // Rejection sampling keeps the result uniform in [0, 8000)
        do {
            // >>> 1 makes the value non-negative; a draw is rejected when its block of 8000 values
            // would overflow past Long.MAX_VALUE.
            value = nextLong2() >>> 1;
            remainder = value % 8000L;
        } while (value - remainder + 7999L < 0L);
        return 0L + remainder;
    } 
    static {
        SERIALIZED = new SerializedRandom();
        DEFAULT = new PlatformRandom();
    }
}

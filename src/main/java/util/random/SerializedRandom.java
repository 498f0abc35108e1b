/*
 * Serializable random source with no state of its own: every method, including both range helpers,
 * forwards to RandomBase.DEFAULT, so draws come from the calling thread's PlatformRandom
 * generator.
 */
package util.random;

import java.io.Serializable;

public final class SerializedRandom extends RandomBase implements Serializable {
    @Override
    public final boolean nextBoolean() {
        return DEFAULT.nextBoolean();
    }

    @Override
    public final int nextInt2() {
        return DEFAULT.nextInt2();
    }

    @Override
    public final long nextLong2() {
        return DEFAULT.nextLong2();
    }

    @Override
    public final long nextLongRange() {
        return DEFAULT.nextLongRange();
    }

    @Override
    public final long nextLongBelow8000() {
        return DEFAULT.nextLongBelow8000();
    }
}

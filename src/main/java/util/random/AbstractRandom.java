/*
 * Implements RandomBase's three primitive draws by delegating each one to the java.util.Random
 * that a subclass returns from getRandom, which is fetched anew on every call.
 */
package util.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomBase {
    public abstract Random getRandom();

    @Override
    public final boolean nextBoolean() {
        return getRandom().nextBoolean();
    }
    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }
    @Override
    public final long nextLong2() {
        return getRandom().nextLong();
    }
}

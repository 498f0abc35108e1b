/*
 * Gives each thread its own java.util.Random, created lazily on first use, so calls from different
 * threads draw from different Random instances.
 */
package util.random;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;


public final class PlatformRandom extends AbstractRandom {
    public final ThreadLocal<Random> holder = ThreadLocal.withInitial(Random::new);

    @Override
    public final Random getRandom() {
        Object value = this.holder.get();
        Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
        return (Random) value;
    }
}

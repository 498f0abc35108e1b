package v8;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 as the DAO actions implement it: a coroutine body invoked with its scope and
 * completion.
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}

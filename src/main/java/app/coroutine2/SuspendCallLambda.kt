/*
 * Runs a request through the holder's client as a two-state coroutine body. invoke clones the
 * lambda via create and starts it with Unit. State 0 hands the params and this continuation to the
 * client, and the resumed run in state 1 returns what the client delivered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import request.RequestParams

class SuspendCallLambda(
    val holder: CallHolder,
    val arg: RequestParams,
    completion: Continuation<Any?>?
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Resume point: 0 before the client call, 1 after it; any other value is rejected.
     */
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as SuspendCallLambda).invokeSuspend(Result.success(Unit))

    /** First run hands [arg] to the holder's client; the resumed run returns the client's result. */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            throwOnFailure(result)
            // This is set before the call, so a resume coming back from the client lands in state
            // 1.
            label = 1
            holder.client.execute(arg, this)
        }
        1 -> {
            throwOnFailure(result)
            result.getOrNull()
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendCallLambda(holder, arg, completion as Continuation<Any?>)
}

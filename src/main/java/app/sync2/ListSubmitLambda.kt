/*
 * Wraps the list in DeferredAction kind 0 and runs it on the RxJava computation scheduler. The
 * call returns at once, and UnitConsumer receives the result.
 */
package app.sync2

import app.core2.UnitCallable
import app.core2.UnitConsumer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object ListSubmitLambda : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val list = p0 as List<*>
        val action = DeferredAction(list, 0)
        Single.fromCallable(UnitCallable(action)).subscribeOn(Schedulers.computation()).subscribe(UnitConsumer)
    }
}

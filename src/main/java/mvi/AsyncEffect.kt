/*
 * Runs a block on RxJava's io or computation scheduler. Any exception the block throws goes to the
 * subclass's onError, along with the action, state and error context passed to that call; normal
 * completion is ignored.
 */
package mvi

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class AsyncEffect<Action, State, Message>: NotificationPreferences<Action, State, Message> {

    abstract fun onError(
        error: Throwable,
        action: Action,
        state: State,
        context: ErrorContext<Action, Message>
    )

    fun executeOnIo(action: Action, state: State, context: ErrorContext<Action, Message>, block: ()->Unit) {
        // Returns at once, and the block runs later on a pooled thread, so code after this call
        // cannot rely on the block's effects.
        Single.fromCallable(FunctionCallable(block))
            .subscribeOn(Schedulers.io())
            .subscribe(NoOpConsumer(), MviConstants.ErrorConsumer { onError(it, action, state, context) } )
    }


    fun executeOnComputation(action: Action, state: State, context: ErrorContext<Action, Message>, block: ()->Unit) {
        Single.fromCallable(UnitCallable(block))
            .subscribeOn(Schedulers.computation())
            .subscribe(NoOpConsumer(), MviConstants.ErrorConsumer { onError(it, action, state, context) } )
    }
}

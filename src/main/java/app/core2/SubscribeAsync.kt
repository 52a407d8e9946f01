package app.core2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs the work (given as action, block or task) on the computation scheduler and hands its result to subscriber
 * on the main thread. Without onError a failure goes to RxJava's global error handler (as in RxUtils).
 */
fun <T : Any> subscribeAsync(
    subscriber: (T) -> Unit = {},
    onError: ((Throwable) -> Unit)? = null,
    action: (() -> T)? = null,
    block: (() -> T)? = null,
    task: (() -> T)? = null,
): Disposable {
    val work = requireNotNull(action ?: block ?: task) { "subscribeAsync needs the work to run" }
    val single = Single.fromCallable { work() }
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
    return if (onError == null) {
        single.subscribe { result -> subscriber(result) }
    } else {
        single.subscribe({ result -> subscriber(result) }, { error -> onError(error) })
    }
}

package disposables

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The running file uploads' subscriptions, shared so that closing the upload sheet can drop them all. */
object DisposableRegistry {

    @JvmField
    val disposables = CompositeDisposable()
}

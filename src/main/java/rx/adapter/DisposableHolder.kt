package rx.adapter

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The subscriptions of the file uploads, shared by the presenter that starts them and the dialog that shows them. */
object DisposableHolder {
    @JvmField
    val disposables = CompositeDisposable()
}

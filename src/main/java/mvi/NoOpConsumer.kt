package mvi

import io.reactivex.rxjava3.functions.Consumer

/** RxJava success Consumer that ignores the value. */
class NoOpConsumer<T : Any> : Consumer<T> {
    override fun accept(t: T) {
    }
}

/** RxJava error Consumer that ignores the error. */
class NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}

package app.progress.emitter

import app.progress.listener.CompletionListener
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * A [CompletionListener] that emits completion events to an RxJava [ObservableEmitter].
 */
class CompletionEmitter(
    private val emitter: ObservableEmitter<Float>
) : CompletionListener {

    override fun onComplete() {
        // Ends the stream, and RxJava drops any progress sent after this.
        emitter.onComplete()
    }
}

package app.progress.emitter

import app.progress.listener.ProgressListener
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * A [ProgressListener] that forwards progress values to an RxJava [ObservableEmitter].
 */
class ProgressEmitter(
    private val emitter: ObservableEmitter<Float>
) : ProgressListener {

    override fun onProgress(progress: Float) {
        // Each value becomes one onNext, with no clamping or filtering.
        emitter.onNext(progress)
    }
}

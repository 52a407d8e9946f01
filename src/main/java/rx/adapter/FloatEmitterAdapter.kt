/*
 * Adapts a ProgressListener to an RxJava emitter by forwarding each Float progress value as onNext
 * on the Observable.
 */
package rx.adapter

import io.reactivex.rxjava3.core.ObservableEmitter
import progress.ProgressListener

class FloatEmitterAdapter(private val emitter: ObservableEmitter<Float>) : ProgressListener {
    override fun onNext(value: Float) = emitter.onNext(value)
}

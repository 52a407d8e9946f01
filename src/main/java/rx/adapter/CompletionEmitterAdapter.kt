/*
 * Adapts a CompletionListener to an RxJava emitter: onComplete completes the Observable<Float>
 * that the emitter feeds.
 */
package rx.adapter

import io.reactivex.rxjava3.core.ObservableEmitter
import progress.CompletionListener

class CompletionEmitterAdapter(private val emitter: ObservableEmitter<Float>) : CompletionListener {
    override fun onComplete() = emitter.onComplete()
}

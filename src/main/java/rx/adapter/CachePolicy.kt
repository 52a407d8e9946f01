package rx.adapter

import app.files.CachedFile
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Emits the upload progress of [file] (0 to 1) and completes once all of it has been written. */
class CachePolicy(private val file: CachedFile) : ObservableOnSubscribe<Float> {
    override fun subscribe(emitter: ObservableEmitter<Float>) {
        file.addProgressListener { emitter.onNext(it) }
        file.addCompletionListener { emitter.onComplete() }
    }
}

/*
 * Holds an untyped receiver and an integer mode that records which constructor built it; the
 * Double call treats the receiver as a DescriptionService and posts a ScaleStateUpdate.
 */
package app.variations.callbacks

import app.editor.state.DescriptionService
import app.editor.state.ScaleStateUpdate
import kotlinx.coroutines.g
import paging.CacheLoadAction
import paging.CacheLoader

class SuspendableDoubleRef private constructor(
    private val mode: Int,
    private val receiver: Any,
) : (Double) -> Unit {
    /**
     * The cast throws ClassCastException when this instance came from the function constructor.
     */
    override operator fun invoke(p1: Double) {
        val descriptionService = receiver as DescriptionService
        descriptionService.updateState(ScaleStateUpdate(descriptionService, p1))
    }

    suspend operator fun invoke(): Any? {
        val cacheLoader = receiver as CacheLoader
        return g(null, CacheLoadAction(cacheLoader, null))
    }

    constructor(receiver: DescriptionService) : this(0, receiver) {
    }

    constructor(function: () -> Any?) : this(1, function) {
    }
}

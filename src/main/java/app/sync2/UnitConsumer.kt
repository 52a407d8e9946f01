package app.sync2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes values but does nothing.
 */
object UnitConsumer : Consumer<Any> {

    /**
     * Used as the success handler where the result is Unit.
     */
    override fun accept(t: Any) {
        // Do nothing
    }
}

package rx.adapter

import io.reactivex.rxjava3.functions.Consumer

/** Hands each progress value on to [listener]. */
class RegionSource(private val listener: (Number) -> Unit) : Consumer<Float> {
    override fun accept(value: Float) = listener(value)
}

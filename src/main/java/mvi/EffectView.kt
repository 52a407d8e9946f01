package mvi

/** A screen that carries out the one-off effects its store publishes, such as closing itself. */
interface EffectView<E> {
    fun handleEffect(effect: E)
}

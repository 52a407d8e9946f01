package mvi

/** A screen that renders a store's states: each new state reaches onEffect. */
interface StatefulComponent : ScreenLifecycle<Any?> {

    fun onEffect(event: Any?)

    override fun render(state: Any?) = onEffect(state)
}

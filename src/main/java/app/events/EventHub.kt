package app.events

/** The app's event bus as the satisfaction and free-account screens reach it. */
object EventHub {

    @JvmStatic
    fun getDefault(): EventBus = EventBus.getInstance()

    fun publisher(): EventBus = getDefault()

    /** Makes sure the bus exists before the first event is published. */
    fun start(): EventBus = getDefault()
}

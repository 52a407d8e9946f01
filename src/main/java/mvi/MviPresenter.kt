package mvi

/**
 * A screen's store as the screen sees it: it takes the screen's intents, renders each new state to the attached
 * views and hands failures to the subscribed listeners.
 */
interface MviPresenter<Intent, State, Failure> {

    fun onAction(action: Intent)

    fun attach(view: ScreenLifecycle<in State>)

    fun detach(view: ScreenLifecycle<in State>)

    fun subscribe(listener: FragmentCallbacks<in Failure>)

    fun unsubscribe(listener: FragmentCallbacks<in Failure>)
}

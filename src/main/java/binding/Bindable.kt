package binding

/**
 * A presenter or helper bound to a view of type [V]. Each one lets go of its view, its subscriptions and its
 * listeners under the name its screen calls; every such name is here, and the ones a class does not override do
 * nothing.
 */
interface Bindable<V> {
    fun bind() {}

    fun unbind() {}

    fun release() {}

    fun detach() {}

    fun detachFragment() {}

    fun onDetach() {}

    fun onDetached() {}

    fun onDestroy() {}

    fun onDestroyView() {}

    fun onViewDestroyed() {}

    fun onStop() {}

    fun onCleared() {}

    fun unregister() {}

    fun unregisterFromBus() {}

    fun done() {}
}

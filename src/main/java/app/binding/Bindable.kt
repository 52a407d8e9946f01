package app.binding

/**
 * A presenter that a view is bound to while it is shown. Each presenter lets go of its view and of what it
 * listens to under the name its screen calls: unbind, or one of the others, which all mean the same.
 */
interface Bindable<V> {

    fun bind(view: V) {}

    fun unbind() {}

    fun unregister() = unbind()

    fun unregisterFromBus() = unbind()

    fun onDestroy() = unbind()

    fun onCleared() = unbind()

    fun done() = unbind()
}

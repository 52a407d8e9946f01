package state

import android.content.Context
import app.work.constraints.Listener
import executor.TaskExecutor

/**
 * Generic thread safe observable that holds one of the values at any moment of time
 */
abstract class ObservableValue<T : Any>(
    context: Context,
    private val executors: TaskExecutor
) {

    /**
     * Keeps the application context so holding it does not retain an Activity.
     */
    private val context = context.applicationContext
    private val lock = Any()
    private val listeners = LinkedHashSet<Listener<T>>()
    private var value: T? = null

    /**
     * Stores new value
     */
    fun setValue(newValue: T) {
        // notify listeners only if value has been changed
        synchronized(lock) {
            if (value == null || value != newValue) {
                value = newValue
                // Listeners are copied under the lock so the executor task iterates a snapshot,
                // unaffected by later additions or removals.
                val listenerCopy = listeners.toList()
                executors.executor().execute(NotifyListenersTask(listenerCopy, this))
            }
        }
    }

    /**
     * Loads the current value
     */
    abstract fun load(): T

    abstract fun onActive()

    abstract fun onInactive()
}

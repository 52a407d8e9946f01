package app.resources

import androidx.lifecycle.MediatorLiveData

/**
 * When the source emits null, the target keeps its previous value.
 */
class SetValueAction(private val target: MediatorLiveData<Any>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null emissions from the source are not forwarded
        value?.let {
            target.value = it
        }
    }
}

package delegates

import androidx.viewbinding.ViewBinding
import providers.BindingProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view of a fragment's binding, looked up on first read and kept while that binding lives.
 * Reads null while the fragment has no binding (before onCreateView, after onDestroyView); a new
 * binding is looked up again.
 */
class LazyViewProperty<VB : ViewBinding, V>(
    private val viewOf: (VB) -> V
) : ReadOnlyProperty<BindingProvider<out VB>, V?> {

    private var boundTo: VB? = null
    private var view: V? = null

    override fun getValue(thisRef: BindingProvider<out VB>, property: KProperty<*>): V? {
        val binding = thisRef.binding ?: return null
        if (binding !== boundTo) {
            view = viewOf(binding)
            boundTo = binding
        }
        return view
    }
}

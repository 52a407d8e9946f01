package za0

import androidx.viewbinding.ViewBinding
import providers.BindingProvider
import kotlin.properties.ReadOnlyProperty

/** [delegates.LazyViewProperty] for a lookup written against the binding as receiver (`{ card }`). */
class LazyViewProperty<VB : ViewBinding, V>(
    viewOf: VB.() -> V
) : ReadOnlyProperty<BindingProvider<out VB>, V?> by delegates.LazyViewProperty<VB, V>(viewOf)

package providers

import androidx.viewbinding.ViewBinding

/** Holds a screen's view binding while its view exists, for the views looked up from it (delegates.LazyViewProperty). */
interface BindingProvider<VB : ViewBinding> {
    val binding: VB?
}

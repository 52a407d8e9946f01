package bindings

/** A screen's view binding, of whatever layout: the product details screen narrows it to its own binding. */
typealias ScreenBinding = androidx.viewbinding.ViewBinding

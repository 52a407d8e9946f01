package app.presentation

/** Another name for [binding.Bindable]. */
typealias Bindable<V> = binding.Bindable<V>

package app.presenter

/** The bindable presenter under the name that some of its users import. */
typealias Bindable<V> = binding.Bindable<V>

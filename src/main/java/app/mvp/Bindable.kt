package app.mvp

/** A presenter that a view binds to, under the name that this package's users import. */
typealias Bindable<V> = binding.Bindable<V>

package delegates

/** Another name for [LazyViewProperty]: a view of a fragment's binding. */
typealias ViewBindingDelegate<VB, V> = LazyViewProperty<VB, V>

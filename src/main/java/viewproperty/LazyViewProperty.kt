package viewproperty

/** Another name for [delegates.LazyViewProperty]: a view of a fragment's binding. */
typealias LazyViewProperty<VB, V> = delegates.LazyViewProperty<VB, V>

package bindingdelegates

/** The binding view property ([delegates.LazyViewProperty]) under the name some fragments import. */
typealias BindingViewDelegate<VB, V> = delegates.LazyViewProperty<VB, V>

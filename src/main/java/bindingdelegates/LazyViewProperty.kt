package bindingdelegates

/** A view of the fragment's binding, found once per view; under the name that the custom item editor imports. */
typealias LazyViewProperty<VB, V> = delegates.LazyViewProperty<VB, V>

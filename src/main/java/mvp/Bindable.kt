package mvp

/** The bindable presenter ([binding.Bindable]) under the name some of its users import; attach hands it its screen. */
interface Bindable<V> : binding.Bindable<V> {

    fun attach(screen: V) {}
}

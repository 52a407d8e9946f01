package androidx.fragment.app

/** Begins a transaction on a fragment manager. */
object n_2 {

    @JvmStatic
    fun a(fm: FragmentManager, owner: FragmentManager): a_2 = a_2(fm)
}

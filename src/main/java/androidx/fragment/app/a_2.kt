package androidx.fragment.app

/**
 * A fragment transaction under its short name: each call is handed on to the [FragmentTransaction] that [fm] begins.
 */
class a_2(fm: FragmentManager) {

    private val transaction: FragmentTransaction = fm.beginTransaction()

    /** Adds [fragment] into [containerViewId] under [tag] ([op] 1), or replaces the container's fragments with it (2). */
    fun e(containerViewId: Int, fragment: Fragment, tag: String?, op: Int) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag)
        } else {
            transaction.add(containerViewId, fragment, tag)
        }
    }

    /** Adds [fragment] into [containerViewId] under [tag]. */
    fun f(containerViewId: Int, fragment: Fragment, tag: String?) = e(containerViewId, fragment, tag, 1)

    /** Commits the transaction. */
    fun d(): Int = transaction.commit()

    /** Commits the transaction, allowing the state loss when [allowStateLoss]. */
    fun j(allowStateLoss: Boolean): Int =
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

package productform

import android.view.inputmethod.EditorInfo
import io.reactivex.rxjava3.functions.Predicate

/** Lets through only the keyboard's Done action of an input's editor actions. */
class EditorActionFilter : Predicate<Int> {
    override fun test(actionId: Int): Boolean = actionId == EditorInfo.IME_ACTION_DONE

    companion object {
        @JvmField
        val INSTANCE = EditorActionFilter()
    }
}

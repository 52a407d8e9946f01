package androidx.lifecycle

import android.view.View

/** ViewTreeLifecycleOwner under the short name the code uses: a(view) is view.findViewTreeLifecycleOwner(). */
object i1_2 {
    @JvmStatic
    fun a(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
}

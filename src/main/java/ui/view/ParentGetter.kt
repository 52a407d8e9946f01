/*
 * Returns a ViewParent's own parent, one step up the hierarchy.
 */
package ui.view

import android.view.ViewParent

object ParentGetter : Function1<ViewParent, ViewParent?> {
    override fun invoke(view: ViewParent): ViewParent? = view.parent
}

/*
 * Converts its two numeric arguments through Long to Int. It then runs, in the editor web view,
 * the string that e0_2.a returns for the insertTable prefix, an "x", both numbers and a closing
 * quote.
 */
package app.descriptioneditor.callbacks

import androidx.camera.core.impl.e0_2
import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment

class InsertTableHandler(@JvmField val editorFragment: DescriptionEditorFragment) : Function2<Any?, Any?, Unit> {
    override fun invoke(widthToHeightRatio: Any?, widthToHeightRatio2: Any?) {
        val h = (widthToHeightRatio as Number).toLong()
        val w = (widthToHeightRatio2 as Number).toLong()
        editorFragment.webViewExecutor?.runScript(e0_2.a("javascript:insertTable('", "x", h.toInt(), w.toInt(), "')"))
    }
}

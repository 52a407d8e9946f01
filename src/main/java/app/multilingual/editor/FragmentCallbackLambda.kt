/*
 * Wraps a fragment so that its setupLayout runs each time the callable is invoked, returning
 * nothing.
 */
package app.multilingual.editor

import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEditorFragment

class FragmentCallbackLambda(private val fragment: MultilingualDescriptionEditorFragment) : () -> Unit {
    override fun invoke() {
        fragment.setupLayout()
    }
}

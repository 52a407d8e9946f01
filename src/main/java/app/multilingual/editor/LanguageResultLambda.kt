/*
 * For kind 0 the argument is a tapped LanguageItem, and the matching entry in the view model's
 * fullDescriptions is saved through the callbacks: as the primary value when it is the first
 * entry, and as a translation otherwise. For any other kind the argument is a Throwable whose
 * message is logged. Both branches return Unit.
 */
package app.multilingual.editor

import app.cart3.CartRepository
import app.locale.LanguageItem
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEditorFragment
import multilingual.description.editor.MultilingualDescriptionEditorViewModel

// Kind 0 handles a clicked language item; any other kind logs a details error
class LanguageResultLambda(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                val languageItem = p1 as LanguageItem
                val fragment = target as MultilingualDescriptionEditorFragment
                val viewModel = fragment.getViewModel() as MultilingualDescriptionEditorViewModel
                val state = viewModel.state
                // With no entry for the tapped code, nothing is saved.
                val lang = state.fullDescriptions.firstOrNull { it.languageCode == languageItem.code }
                
                lang?.let {
                    val isPrimary = state.fullDescriptions.getOrNull(0)?.languageCode == languageItem.code
                    val repository = viewModel.getCallbacks()
                    val productId = viewModel.getProductId()
                    val langValue = languageItem.code
                    // The saved text comes from the state entry, not from the tapped item.
                    val value = it.languageValue
                    
                    if (isPrimary) {
                        repository.setPrimaryValue(productId, value)
                    } else {
                        repository.addTranslation(productId, langValue, value)
                    }
                    Unit
                }
                Unit
            }
            else -> {
                // Any argument that is not a Throwable throws ClassCastException here.
                val error = p1 as Throwable
                val repository = target as CartRepository
                repository.log.logValue(error.message, "Get details error: {}")
                Unit
            }
        }
}

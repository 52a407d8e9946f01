package product.lookup

import com.ecwid.android.multilingual.LanguageValue

/**
 * Saves one text of a product or category that the multilingual text editor edits (the entity is named by
 * the editor's entity id): its value in the store's default language and its translations.
 */
interface TextEditor {
    suspend fun fetch(
        productId: String,
        language: LanguageValue?,
        translations: ArrayList<LanguageValue>,
    ): Result<RegionSource>
}

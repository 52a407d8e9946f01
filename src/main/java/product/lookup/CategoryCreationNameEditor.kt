package product.lookup

import com.ecwid.android.multilingual.LanguageValue
import org.greenrobot.eventbus.EventBus

/**
 * The name of a category being created: nothing is saved yet, the names go back to the creation screen
 * (DescriptionEditorViewModel) as a sticky [CategoryNameUpdatedEvent] for category "0".
 */
class CategoryCreationNameEditor : TextEditor {
    override suspend fun fetch(
        productId: String,
        language: LanguageValue?,
        translations: ArrayList<LanguageValue>,
    ): Result<RegionSource> {
        EventBus.getDefault().postSticky(
            CategoryNameUpdatedEvent("0", language?.languageValue, translations.associate { it.languageCode to it.languageValue })
        )
        return Result.success(RegionSource(language ?: LanguageValue("", ""), translations))
    }
}

package product.lookup

import com.ecwid.android.multilingual.LanguageValue
import org.greenrobot.eventbus.EventBus

/**
 * The name of a product being created: nothing is saved yet, the names go back to the creation screen
 * (ProductCreationPresenter) as a sticky [MultilingualProductName].
 */
class ProductCreationNameEditor : TextEditor {
    override suspend fun fetch(
        productId: String,
        language: LanguageValue?,
        translations: ArrayList<LanguageValue>,
    ): Result<RegionSource> {
        EventBus.getDefault().postSticky(
            MultilingualProductName(language?.languageValue, translations.associate { it.languageCode to it.languageValue })
        )
        return Result.success(RegionSource(language ?: LanguageValue("", ""), translations))
    }
}

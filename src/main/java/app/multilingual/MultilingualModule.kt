/*
 * Declares Koin factory definitions for the multilingual editors. Each definition builds a new
 * object from parameters that the caller passes in order. One definition pairs a field type with
 * its matching text editor. The other builds a description editor view model from the entity's id
 * and kind, a repository resolved for that kind, and a source chosen by kind.
 */
package app.multilingual

import app.editor.dialogs.ProductFieldType
import app.locale.MultilingualEntity
import app.descriptions.DescriptionRepository
import app.multilingual.editor.DescriptionKind
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEditorData
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEntityInfo
import com.ecwid.android.features.multilingual.text.view.MultilingualEntityInfo
import lifecycle.CategoryDescriptionSource
import lifecycle.NewCategoryDescriptionSource
import lifecycle.ProductDescriptionSource
import multilingual.description.editor.MultilingualDescriptionEditorViewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import product.lookup.CategoryCreationNameEditor
import product.lookup.CategoryNameEditor
import product.lookup.ProductAttributeEditor
import product.lookup.ProductCreationNameEditor
import product.lookup.ProductNameLoader as ProductNameEditor
import product.lookup.ProductRibbonEditor
import product.lookup.ProductTitleLoader as ProductSubtitleEditor
import product.lookup.SeoDescriptionEditor
import product.lookup.ProductLanguageLoader as SeoTitleEditor

val multilingualModule = module {
    // A factory definition creates a new MultilingualEntity on every request, from the
    // MultilingualEntityInfo passed as the first parameter.
    factory { (info: MultilingualEntityInfo) ->
        MultilingualEntity(
            info.entityId,
            info.fieldType,
            when (info.fieldType) {
                // The when has no else, so adding a new ProductFieldType constant needs a new
                // branch here before this compiles.
                ProductFieldType.PRODUCT_NAME -> ProductNameEditor()
                ProductFieldType.PRODUCT_RIBBON -> ProductRibbonEditor()
                ProductFieldType.PRODUCT_SUBTITLE -> ProductSubtitleEditor()
                ProductFieldType.PRODUCT_ATTRIBUTE -> ProductAttributeEditor()
                ProductFieldType.SEO_TITLE -> SeoTitleEditor()
                ProductFieldType.SEO_DESCRIPTION -> SeoDescriptionEditor()
                ProductFieldType.CATEGORY_NAME -> CategoryNameEditor()
                ProductFieldType.PRODUCT_CREATION_NAME -> ProductCreationNameEditor()
                ProductFieldType.CATEGORY_CREATION_NAME -> CategoryCreationNameEditor()
            },
        )
    }

    // Callers must pass the entity info and then the editor data in this order, because Koin
    // parameters are read by position.
    factory { (info: MultilingualDescriptionEntityInfo, data: MultilingualDescriptionEditorData) ->
        val repository = get<DescriptionRepository> { parametersOf(info.entityType) }
        MultilingualDescriptionEditorViewModel(
            info.entityId,
            info.entityType,
            when (info.entityType) {
                DescriptionKind.PRODUCT_DESCRIPTION -> ProductDescriptionSource(info.entityId)
                DescriptionKind.CATEGORY_DESCRIPTION -> CategoryDescriptionSource(info.entityId)
                // Unlike the other two kinds, this source is seeded from the primary and secondary
                // language values in the editor data, not from the entity id.
                DescriptionKind.CATEGORY_DESCRIPTION_CREATION -> NewCategoryDescriptionSource(data.primaryLanguageValue, data.secondaryLanguageValues)
            },
            repository,
        )
    }
}

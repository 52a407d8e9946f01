/*
 * Provides the dependency module that holds one shared DescriptionTracker and builds a different
 * tracker class as the DescriptionRepository for each DescriptionKind.
 */
package app.analytics.tracking

import app.multilingual.editor.DescriptionKind
import app.descriptions.DescriptionRepository
import modules.buildModule

/**
 * Koin module registering the description tracker and a description repository for each [DescriptionKind].
 */
val module = buildModule {
    single { DescriptionTracker() }
    // The kind must be passed as a lookup parameter, and each lookup builds a new instance.
    factory<DescriptionRepository> { (kind: DescriptionKind) ->
        val tracker: DescriptionTracker = get()
        when (kind) {
            DescriptionKind.PRODUCT_DESCRIPTION -> ScreenEventTracker()
            DescriptionKind.CATEGORY_DESCRIPTION -> EventTracker()
            DescriptionKind.CATEGORY_DESCRIPTION_CREATION -> {
                MultilingualEventTracker()
            }
        }
    }
}

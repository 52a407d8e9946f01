/*
 * Wires the reviews feature into Koin: one shared DataHolder, plus a product-review list view
 * model built on request.
 */
package reviews

import app.format.FormatterRegistry
import app.reviews.storage.DataHolder
import app.reviews.storage.ProductReviewsListViewModel
import modules.ModuleBuilder.createModule
import org.koin.core.module.dsl.singleOf

val ReviewsKoinModule = createModule {
	singleOf(::DataHolder)


	// A new view model is built on each request; only dateFormatter comes from FormatterRegistry
	// instead of the container.
	factory {
		ProductReviewsListViewModel(
			resources = get(),
			syncState = get(),
			navigator = get(),
			repository = get(),
			dateFormatter = FormatterRegistry.orderDateFormatter,
			dataHolder = get()
		)
	}


}

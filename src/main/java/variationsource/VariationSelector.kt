package variationsource

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.combinations.ProductVariation
import app.paging2.PagerSource
import app.product.sync.ProductsModel
import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment

/** The page of one variation in the variation details pager: its details screen, for the product being viewed. */
object VariationSelector : PagerSource.FragmentFactory<ProductVariation> {

    override fun createFragment(entity: ProductVariation): Fragment =
        ProductVariationDetailsFragment().apply {
            arguments = bundleOf(
                "product_id" to (ProductsModel.currentProductId ?: 0L),
                "variation_id" to entity.variationId,
            )
        }
}

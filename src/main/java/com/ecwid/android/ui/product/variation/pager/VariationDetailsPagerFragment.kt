/*
 * Pages through product variations keyed by Long id and records each selected variation in the
 * screen history. When the swipe-details flag is on, the source covers all variations. When it is
 * off, it covers only the variation named by the initial entity id. Both the source and the
 * history service are resolved lazily on first use.
 */
package com.ecwid.android.ui.product.variation.pager

import android.os.Bundle
import android.view.View
import cardpager.CardWidgetPagerBinding
import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment
import di.KoinScopeResolver
import app.history.Screen
import app.history.ScreenHistory
import app.paging2.PagerSource
import app.paging2.PagerSourceImpl
import app.product.sync.ProductsModel
import app.auth3.FeatureFlags
import app.combinations.ProductVariation
import variationsource.AllVariationsPagerSource
import variationsource.AllVariationsSource
import variationsource.VariationIdKey
import variationsource.VariationPagerSource
import variationsource.VariationSelector

internal class VariationDetailsPagerFragment : CardWidgetPagerFragment<ProductVariation, Long>() {

    /**
     * Built on the first pagerSource call. With the flag on, the initial id is ignored. With it
     * off and an initial id of 42, the source is keyed by VariationIdKey(42). With it off and no
     * initial id, the source is null.
     */
    private val dataSource by lazy {
        val selectedVariationId = initialEntityId()
        val dataSource: PagerSourceImpl<ProductVariation, Long>? =
            if (FeatureFlags.isSwipeDetailsEnabled) {
                AllVariationsPagerSource(AllVariationsSource(), VariationSelector)
            } else {
                selectedVariationId?.let { variationId ->
                    VariationPagerSource(VariationIdKey(variationId), VariationSelector)
                }
            }
        dataSource
    }

    /**
     * Resolved from this fragment's Koin scope on first access. SYNCHRONIZED makes concurrent
     * first reads share one instance.
     */
    private val eventTracker: ScreenHistory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.resolveScope(this).get<ScreenHistory>(ScreenHistory::class, null, null)
    }

    override fun setupContent(bundle: Bundle?, binding: CardWidgetPagerBinding) {
        super.setupContent(bundle, binding)
        // The second action button may be absent; when present, it is hidden from accessibility
        // services.
        actionButton2?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun pagerSource(): PagerSource<ProductVariation, Long>? = dataSource

    /**
     * A null item is ignored. Nothing is pushed while no current product id is known.
     */
    override fun onEntitySelected(item: ProductVariation?) {
        item?.let { variation ->
            val productId = ProductsModel.currentProductId
            if (productId != null) {
                // Each push records the variation screen name together with the current product id
                // and the selected variation id.
                eventTracker.push(Screen.ScreenName.PRODUCT_VARIATION, productId, variation.variationId)
            }
        }
    }

    companion object {

        private const val DEFAULT_ID = 0
    }
}

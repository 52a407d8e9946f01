/*
 * Hosts the product option value editor in a single fragment container. onCreate inflates the
 * holder layout and wraps ProductOptionValueScreen in a FragmentScreen. Only on a fresh start does
 * it install that screen as the new root of the modal navigator, which is resolved from the
 * activity's Koin scope. createIntent packs the product id, option, value position and gift-card
 * flag as extras for launching it.
 */
package com.ecwid.android.ui.product.options.optionvalue.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.api.AnalyticsTracker
import com.ecwid.android.ui.skeleton.activity.BaseNavigationActivity
import di.KoinScopeResolver
import app.modal2.NavigatorType
import navigation.FragmentScreen
import onboarding.CommonLayoutIds
import optionvalue.ProductOptionValueScreen
import app.di10.ViewIds
import com.ecwid.android.data.products.objects.ProductOption

/**
 * Host activity for the product option value screen.
 */
class ProductOptionValueActivity : BaseNavigationActivity() {

    /**
     * Screens opened through the navigation base class are placed into the view with this id.
     */
    override val containerId = ViewIds.container

    /**
     * Resolved from this activity's Koin scope on first access, after the activity exists. The
     * synchronized lazy hands every caller the same instance.
     */
    private val viewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.scopeOf(this).get(AnalyticsTracker::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CommonLayoutIds.a_fragment_holder)
        val screen = FragmentScreen.create(ProductOptionValueScreen(this))
        // When saved state exists, the restored fragments stay as they are and no new root is
        // pushed.
        if (savedInstanceState == null) viewModel.navigatorFor(NavigatorType.MODAL).newRootScreen(screen)
    }

    companion object {
        /** Opens the editor of the value at [valuePosition] (-1 for a new value) of [option] of the product [productId]. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            productId: Long,
            option: ProductOption,
            valuePosition: Int,
            isGiftCard: Boolean = false,
        ): Intent = Intent(context, ProductOptionValueActivity::class.java)
            .putExtra("product_id", productId)
            .putExtra("product_value_position", valuePosition)
            .putExtra("product_option", option)
            .putExtra("is_gift_card", isGiftCard)
    }
}

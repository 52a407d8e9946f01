/*
 * Hosts a single product-details screen: onCreate inflates the fragment holder layout and has the
 * router open a ProductDetailsFragment for the product id taken from the launching intent. The
 * same router is published in RouterRegistry under two names only between onResumeFragments and
 * onPause, and it also takes over back presses.
 */
package com.ecwid.android.ui.product.productdetails.view

import android.content.Intent
import android.os.Bundle
import com.ecwid.android.EcwidApplication
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.main.screens.ProductDetailsFragment
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R
import m.a.a.i.d

class ProductDetailsActivity : BaseActivity() {
    private val router = FragmentRouter(this, R.id.container)

    /**
     * Falls back to 0 when the launching intent has no "product_id" extra.
     */
    private val productId: Long
        get() = intent.getLongExtra("product_id", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)

        router.route(d(ProductDetailsFragment(productId)))
    }

    public override fun onResumeFragments() {
        super.onResumeFragments()

        // Both keys point at the same router, so screens that look up either name navigate inside
        // this activity's container.
        RouterRegistry.register("ProductDetailsRouter", router)
        RouterRegistry.register("add_menu_router", router)
    }

    public override fun onPause() {
        RouterRegistry.unregister("ProductDetailsRouter")
        RouterRegistry.unregister("add_menu_router")

        super.onPause()
    }

    override fun onBackPressed() {
        router.handleBackPress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> EcwidApplication.getInstance().onActivityResultReceived()
            else -> {
            }
        }
    }
}

/*
 * Hosts the product gallery fragment, built from a product id and a start position taken from
 * intent extras (each 0 when missing). A plain FragmentRouter stays registered in RouterRegistry
 * under "product_gallery_router" from onResumeFragments until onPause.
 */
package com.ecwid.android.ui.product.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ecwid.android.extensions.fragment.getOrAddFragment
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class ProductGalleryActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PRODUCT_ID = "product_id"
        private const val EXTRA_POSITION = "position"

        fun createIntent(
            context: Context,
            productId: Long,
            position: Int
        ): Intent =
            Intent(context, ProductGalleryActivity::class.java)
                .apply {
                    putExtra(EXTRA_PRODUCT_ID, productId)
                    putExtra(EXTRA_POSITION, position)
                }
    }

    private val productId
        get() = intent.getLongExtra(EXTRA_PRODUCT_ID, 0)

    private val position get() = intent.getIntExtra(EXTRA_POSITION, 0)

    private val router: FragmentRouter =
        FragmentRouter(this, R.id.container)

    /**
     * Assigned in onCreate from getOrAddFragment; onBackPressed relies on that having run.
     */
    private lateinit var fragment: ProductGalleryFragment

    /**
     * Back calls setupLayout on the fragment instead of super.onBackPressed, so the default finish
     * does not run from here.
     */
    override fun onBackPressed() {
        fragment.setupLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)
        fragment =
            supportFragmentManager.getOrAddFragment(
                R.id.container,
                "product_gallery_fragment"
            ) {
                ProductGalleryFragment.newInstance(productId, position)
            }
    }

    override fun onPause() {
        super.onPause()
        // This literal must match the one in onResumeFragments for the registration to be removed.
        RouterRegistry.unregister("product_gallery_router")
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.register("product_gallery_router", router)
    }
}

/*
 * Shows the SEO fragment for one product, whose id comes from the "product_id" extra that
 * createIntent sets, or 0 if the extra is absent. A router is registered under
 * "product_seo_router" only while the activity is resumed, and back presses go to the fragment
 * instead of the default handling.
 */
package com.ecwid.android.ui.product.seo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ecwid.android.extensions.fragment.replaceFragment
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class ProductSeoActivity : BaseActivity() {
    private val router = FragmentRouter(this, R.id.container)
    private var seoFragment: SeoFragment? = null

    fun getProductId(): Long = intent.getLongExtra("product_id", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.a_fragment_holder)

        supportFragmentManager.replaceFragment(R.id.container, "product_seo") {
            // seoFragment is assigned only here, so if this factory is not run it stays null and
            // onBackPressed does nothing.
            SeoFragment.newInstance(getProductId()).also { seoFragment = it }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.register("product_seo_router", router)
    }

    override fun onPause() {
        super.onPause()
        RouterRegistry.unregister("product_seo_router")
    }

    override fun onBackPressed() {
        seoFragment?.handleBack()
    }

    companion object IntentFactory {
        fun createIntent(context: Context, productId: Long): Intent =
                Intent(context, ProductSeoActivity::class.java).apply {
                    putExtra("product_id", productId)
                }
    }
}

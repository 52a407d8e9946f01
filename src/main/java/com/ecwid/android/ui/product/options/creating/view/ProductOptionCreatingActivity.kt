/*
 * Hosts the fragment that creates a product option, passing it the product id and option type from
 * the intent. Back is routed to the fragment's onCloseRequested. A plain FragmentRouter stays
 * registered under "product_option_creating_router" while resumed, and here unregistering runs
 * before super.onPause.
 */
package com.ecwid.android.ui.product.options.creating.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ecwid.android.extensions.fragment.getOrAddFragment
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ecwid.android.ui.window.insets.EdgeToEdge
import com.ionos.ecommerce.R
import kotlin.jvm.JvmStatic

class ProductOptionCreatingActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, productId: Long, type: String): Intent {
            return Intent(context, ProductOptionCreatingActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_OPTION_TYPE, type)
            }
        }
    }

    private val router: FragmentRouter = FragmentRouter(this, R.id.container)

    override fun onBackPressed() {
        // The non-null cast needs the fragment that showOptionFragment added under FRAGMENT_TAG;
        // with none present it would throw.
        val fragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as ProductOptionCreatingFragment
        fragment.onCloseRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        setContentView(R.layout.a_fragment_holder)
        showOptionFragment()
    }

    override fun onPause() {
        RouterRegistry.unregister("product_option_creating_router")
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.register("product_option_creating_router", router)
    }

    private fun showOptionFragment() {
        supportFragmentManager.getOrAddFragment(
            R.id.container,
            FRAGMENT_TAG
        ) {
            ProductOptionCreatingFragment.newInstance(readProductId(), readOptionType())
        }
    }

    private fun readProductId(): Long {
        return intent.getLongExtra(EXTRA_PRODUCT_ID, 0)
    }

    /**
     * Nullable because getStringExtra gives null when the extra is missing; createIntent always
     * puts a non-null String.
     */
    private fun readOptionType(): String? {
        return intent.getStringExtra(EXTRA_OPTION_TYPE)
    }
    
}

/**
 * Private to this file, so the same names in other activity files are separate constants.
 */
private const val EXTRA_PRODUCT_ID = "product_id"
private const val EXTRA_OPTION_TYPE = "option_type"
private const val FRAGMENT_TAG = "product_option_creating_tag"

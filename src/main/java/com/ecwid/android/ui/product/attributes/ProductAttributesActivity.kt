/*
 * Hosts the product attributes fragment for one product id carried in the launching intent.
 * onCreate sets the holder layout and obtains the fragment under FRAGMENT_TAG, keeping it so back
 * presses and OK activity results can be forwarded to it; results are read as scanned content
 * through BarCodeScannerActivity. Between onResumeFragments and onPause a ProductAttributesRouter
 * is registered in RouterRegistry under ROUTER_TAG. That router sends ProductAttributesHelpScreen
 * to the help screen and everything else to FragmentRouter.
 */
package com.ecwid.android.ui.product.attributes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ecwid.android.extensions.fragment.getOrAddFragment
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.ProductAttributesHelpScreen
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.screens.ScreenName
import com.ecwid.android.ui.barcode.barcodescanner.view.BarCodeScannerActivity
import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ecwid.android.ui.socialreviews.transitions.SocialReviewsScreenTransitions
import com.ionos.ecommerce.R
import m.a.a.i.d

class ProductAttributesActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PRODUCT_ID = "product_id"

        fun createIntent(context: Context, productId: Long): Intent {
            return Intent(context, ProductAttributesActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
            }
        }
    }

    /**
     * Read from the intent on each access; a missing extra gives 0.
     */
    val productId: Long
        get() = intent.getLongExtra(EXTRA_PRODUCT_ID, 0)

    private val router = ProductAttributesRouter(this, R.id.container)
    private var fragment: ProductAttributesFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so an OK result from any request is passed on as scanned
        // content.
        if (Activity.RESULT_OK == resultCode) {
            val barcode = BarCodeScannerActivity.getScannedContent(data)
            fragment?.onBarcodeScanned(barcode)
        }
    }

    /**
     * super.onBackPressed is not called, so the default finish does not run from here.
     */
    override fun onBackPressed() {
        fragment?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)
        fragment = supportFragmentManager.getOrAddFragment(
            R.id.container,
            FRAGMENT_TAG
        ) { ProductAttributesFragment.newInstance(productId) }
    }

    override fun onPause() {
        super.onPause()
        RouterRegistry.unregister(ROUTER_TAG)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.register(ROUTER_TAG, router)
    }

    private class ProductAttributesRouter constructor(
        activity: FragmentActivity,
        containerId: Int
    ) : FragmentRouter(activity, containerId) {
        /**
         * ProductAttributesHelpScreen opens help tagged PRODUCT_DETAILS_ATTRIBUTES through the
         * router's manager; any other value of command.a() is left to super.c.
         */
        override fun c(command: d) {
            when (command.a()) {
                is ProductAttributesHelpScreen -> SocialReviewsScreenTransitions.openHelp(
                    manager, ScreenName.PRODUCT_DETAILS_ATTRIBUTES
                )
                else -> super.c(command)
            }
        }
    }

}

private const val FRAGMENT_TAG = "product_attributes"
/**
 * Built from FRAGMENT_TAG, giving "product_attributes_router"; register and unregister must use
 * this same key.
 */
private const val ROUTER_TAG = "${FRAGMENT_TAG}_router"

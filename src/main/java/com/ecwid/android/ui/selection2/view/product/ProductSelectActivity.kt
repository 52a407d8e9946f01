/*
 * Shows a product picker whose fragment is built from intent extras. It builds either the
 * related-products variant or the plain one, and it keeps a reference to the fragment so back
 * presses can be passed on to it.
 */
package com.ecwid.android.ui.selection2.view.product

import android.os.Bundle
import com.ecwid.android.extensions.fragments.findOrAddFragment
import com.ecwid.android.features.products.selection.view.ProductSelectFragment
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class ProductSelectActivity : BaseActivity() {

    private lateinit var fragment: ProductSelectFragment

    /**
     * The fragment is told only after the default back handling has run, and it relies on the
     * fragment field set in onCreate.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        fragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)
        // Missing extras come back as null from these casts, and the fragment factories get them
        // unchanged.
        val productId = intent.getSerializableExtra("productId") as Long?
        val selectedIds = intent.getSerializableExtra("selectedIds") as Array<Long>?
        val singleSelect = intent.getBooleanExtra("singleSelect", false)
        val relatedProducts = intent.getBooleanExtra("relatedProducts", false)

        fragment = supportFragmentManager.findOrAddFragment(
            R.id.container,
            "product_select_fragment"
        ) {
            // In related mode the singleSelect flag is never passed on; only the selected ids and
            // the product id are.
            if (relatedProducts) ProductSelectFragment.newRelatedInstance(selectedIds, productId)
            else ProductSelectFragment.newInstance(selectedIds, singleSelect)
        }
    }
}

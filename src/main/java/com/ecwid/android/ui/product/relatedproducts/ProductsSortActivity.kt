/*
 * Shows a products sort list fragment for one product. createIntent packs the product id and the
 * selected ids into the intent, and onCreate unpacks them and hands them to the fragment as
 * arguments. The created fragment is kept so that a back press can ask it to set up its layout
 * again after the default handling.
 */
package com.ecwid.android.ui.product.relatedproducts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.ecwid.android.extensions.fragment.replaceFragment
import com.ecwid.android.features.products.relatedproducts.ProductsSortListFragment as ProductsSortFragment
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R
import java.io.Serializable

class ProductsSortActivity : BaseActivity() {
    private lateinit var fragment: ProductsSortFragment

    override fun onBackPressed() {
        super.onBackPressed()
        fragment.setupLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)
        val productId = intent.getSerializableExtra("productId") as Long?
        val selectedIds = intent.getSerializableExtra("selectedIds") as Array<Long>?
        supportFragmentManager.replaceFragment(R.id.container, "products_sort_fragment") {
            // The argument keys differ from the intent keys: "selectedIds" is passed on as
            // "selectedIdsArgumentKey".
            ProductsSortFragment().apply { arguments = bundleOf("productId" to productId, "selectedIdsArgumentKey" to selectedIds) }
        }.also {
            fragment = it
        }
    }

    companion object IntentFactory {
        private fun buildIntent(context: Context) = Intent(context, ProductsSortActivity::class.java)

        fun createIntent(context: Context, productId: Long,
                         selectedIds: MutableList<Long>): Intent =
                buildIntent(context).apply {
                    putExtra("productId", productId)
                    // The list becomes an Array<Long>, so [3, 7] is stored as arrayOf(3L, 7L),
                    // which onCreate reads back with the matching cast.
                    putExtra("selectedIds", selectedIds.toTypedArray() as Serializable)
                }
    }
}

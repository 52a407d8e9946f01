/*
 * Shows the variations list for one product, passing on the product id from the launching intent.
 * It offers its fragment router to other code under a fixed key only from fragment resume until
 * pause, so lookups made while the screen is in the background find no router.
 */
package com.ecwid.android.ui.selection2.variations.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ecwid.android.extensions.fragments.findOrAddFragment
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.common.system.EdgeToEdge
import com.ecwid.android.variations.list.view.VariationsListFragment as VariationsSelectFragment
import com.ionos.ecommerce.R

class VariationsSelectListActivity : AppCompatActivity() {

    private val router = FragmentRouter(this, R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.setup(this)
        setContentView(R.layout.a_fragment_holder)
        // The fixed tag is the key the extension looks up before the factory block builds a new
        // variations fragment.
        supportFragmentManager.findOrAddFragment(
            R.id.container,
            "variations_select_list_fragment"
        ) {
            VariationsSelectFragment.newInstance(productId)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.setRouter("variations_select_list_router", router)
    }

    override fun onPause() {
        super.onPause()
        RouterRegistry.removeRouter("variations_select_list_router")
    }

    /**
     * Reads the intent on every access and falls back to 0 when the caller set no product id.
     */
    val productId: Long
        get() = intent.getLongExtra(
            "extra_product_id", 0L
        )

}

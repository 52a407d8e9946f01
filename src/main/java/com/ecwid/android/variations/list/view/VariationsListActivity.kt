/*
 * Hosts the variations list screen: onCreate inflates a holder layout and fills its container with
 * a VariationsListFragment built from the intent's product id. While resumed, a FragmentRouter
 * over that container is registered under a fixed name, and it is removed again on pause.
 */
package com.ecwid.android.variations.list.view

import android.os.Bundle
import com.ecwid.android.extensions.fragment.FragmentUtils
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class VariationsListActivity : BaseActivity() {

    /**
     * One router instance is kept and re-registered on every resume.
     */
    private val containerHelper = FragmentRouter(this, R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)

        FragmentUtils.findOrCreateFragment(
            supportFragmentManager,
            R.id.container,
            "variations_list_fragment"
        ) { VariationsListFragment.newInstance(getProductId()) }
    }

    override fun onPause() {
        super.onPause()
        RouterRegistry.unregister(ROUTER_NAME)
    }

    /**
     * Registration waits until fragments resume, and onPause undoes it.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.register(ROUTER_NAME, containerHelper)
    }

    /**
     * Yields 0 when the intent carries no product id extra.
     */
    fun getProductId(): Long = intent.getLongExtra("extra_product_id", 0)

    private companion object {
        const val ROUTER_NAME = "variations_list_router"
    }
}

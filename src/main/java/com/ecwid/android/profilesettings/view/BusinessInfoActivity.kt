/*
 * Shows the business info screen: one BusinessInfoFragment, found by a fixed tag, sits in a
 * fragment-holder layout and handles the back button.
 */
package com.ecwid.android.profilesettings.view

import android.os.Bundle
import app.transition2.FragmentUtils
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class BusinessInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.a_fragment_holder)

        FragmentUtils.findOrAddFragment<BusinessInfoFragment>(
            supportFragmentManager,
            R.id.container,
            "BUSINESS_INFO_FRAGMENT_TAG"
        ) { BusinessInfoFragment.create() }
    }


    /**
     * Skips super, so back never closes the activity by itself. The fragment with the same tag
     * decides, and if no such fragment exists, back does nothing.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag("BUSINESS_INFO_FRAGMENT_TAG") as BusinessInfoFragment?)
            ?.handleBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}

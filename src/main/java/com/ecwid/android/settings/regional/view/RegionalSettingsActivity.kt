/*
 * Hosts the regional settings screen: it sets the activity layout and places a
 * RegionalSettingsFragment in its container.
 */
package com.ecwid.android.settings.regional.view

import android.os.Bundle
import com.ecwid.android.extensions.fragment.FragmentUtils
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class RegionalSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_regional_settings)

        // Runs after setContentView so the container id already exists in the view hierarchy.
        FragmentUtils.findOrAdd(
            supportFragmentManager,
            R.id.regional_settings_container,
            "regional_settings",
            { RegionalSettingsFragment() }
        )
    }
}

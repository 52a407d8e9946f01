package com.ecwid.android.ui.socialreviews.transitions

import androidx.fragment.app.FragmentManager
import app.screens.HelpCenterScreen
import com.ecwid.android.screens.ScreenName
import com.ionos.ecommerce.R

/** Screen changes that the product editors make themselves, outside their routers. */
object SocialReviewsScreenTransitions {

    /** Opens the help center over the screen's container, opened from [screen]; back closes it again. */
    fun openHelp(manager: FragmentManager, screen: ScreenName) {
        val fragment = HelpCenterScreen(screen.screenName).createFragment(manager.fragmentFactory)
        manager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(screen.screenName)
            .commit()
    }
}

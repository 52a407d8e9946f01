package com.ecwid.android.ionoswelcome

import com.ecwid.android.whitelabelwelcome.AbstractWhiteLabelWelcomeActivity
import app.di10.AppResources
import app.di10.DrawableIds
import common.FeatureFlags
import strings.StringResources

class IonosWelcomeActivity : AbstractWhiteLabelWelcomeActivity() {
    override fun getLogoResId(): Int {
        return DrawableIds.vec_ionos_welcome_logo
    }

    private val remoteConfig = FeatureFlags

    override fun getHintText(): String? {
        // The hint is shown only when isPartnerLazy (IONOS, welcome flag on) is true; null leaves it out.
        return when (remoteConfig.isPartnerLazy.value) {
            true -> AppResources.context.getString(StringResources.wl_login_problem_notice)
            false -> null
        }
    }

    override fun getTitleText(): String {
        // Reuses the first guided-tour page title as the welcome title.
        return AppResources.context.getString(StringResources.welcome_guided_tour_page_1_title)
    }
}

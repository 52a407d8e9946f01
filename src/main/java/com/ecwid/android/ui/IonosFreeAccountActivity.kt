/*
 * Reuses the free-account screen and swaps in a different logo drawable.
 */
package com.ecwid.android.ui

import app.di10.DrawableIds

internal class IonosFreeAccountActivity : WhiteLabelFreeAccountActivity() {
    override fun getLogoResource() = DrawableIds.vec_ionos_welcome_logo
}

/*
 * Default visibility callback that ignores every banner update.
 */
package com.ecwid.android.ui.dashboard.today

internal object NoOpVisibilityCallback : (BannerVisibilityState.BannerType, Boolean) -> Unit {
    override fun invoke(p1: BannerVisibilityState.BannerType, p2: Boolean) = Unit
}

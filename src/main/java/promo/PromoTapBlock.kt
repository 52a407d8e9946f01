package promo

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.promobanner.PromoBannerState
import com.ecwid.android.shopapp.landing.ShopAppLandingFragment
import kotlinx.coroutines.CoroutineScope
import navigation.FragmentScreen

/** A tap on the dashboard's shop app banner: the shop app's landing screen opens as a modal. */
class PromoTapBlock(
    private val state: PromoBannerState,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.navigator(NavigatorType.MODAL).open(FragmentScreen.create { ShopAppLandingFragment() })
    }
}

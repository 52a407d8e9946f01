package shopapplanding

import android.webkit.WebViewClient
import com.ecwid.android.shopapp.landing.ShopAppLandingFragment

/** The landing screen's web view client: the promo page and the pages it links to open inside the screen's web view. */
class ShopAppWebViewClient(val fragment: ShopAppLandingFragment) : WebViewClient()

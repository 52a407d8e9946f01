/*
 * A FrameLayout banner that inflates its layout into itself and exposes only a hook for the close
 * button. Kotlin runs initializers in declaration order, so the init block inflates the views
 * before closeButton's initializer checks them. bindViews requires every banner child to be
 * present and throws naming the first one missing.
 */
package com.ecwid.android.shopapp.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import io.sentry.hints.o_2
import app.promo.ShopAppLayoutIds
import app.promo.ShopAppViewIds

class ShopAppBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {
    init {
        // Passing this as root attaches the inflated views directly to the banner.
        LayoutInflater.from(context).inflate(ShopAppLayoutIds.view_shop_app_banner, this)
    }

    /**
     * This has to stay below the init block; placed above it, every lookup would run on an empty
     * view and the constructor would throw.
     */
    private val closeButton: ImageView = bindViews()

    // Checks that every view of the banner is present and returns the close button
    private fun bindViews(): ImageView {
        // id is advanced before each lookup, so after a failed check it names exactly the missing
        // view.
        var id = ShopAppViewIds.view_shop_app_banner_button
        if (o_2.a(id, this) as Button? != null) {
            id = ShopAppViewIds.view_shop_app_banner_card_view
            if (o_2.a(id, this) as CardView? != null) {
                id = ShopAppViewIds.view_shop_app_banner_close
                val close = o_2.a(id, this) as ImageView?
                if (close != null) {
                    id = ShopAppViewIds.view_shop_app_banner_description
                    if (o_2.a(id, this) as TextView? != null) {
                        id = ShopAppViewIds.view_shop_app_banner_image
                        if (o_2.a(id, this) as ImageView? != null) {
                            id = ShopAppViewIds.view_shop_app_banner_title
                            if (o_2.a(id, this) as TextView? != null) {
                                return close
                            }
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setOnCloseClickListener(block: () -> Unit) {
        // The clicked View is ignored; calling this again replaces the previous listener.
        closeButton.setOnClickListener { block.invoke() }
    }
}

/*
 * A dashboard card promoting Instagram. The constructor inflates its layout, adds it as a child,
 * and checks that six views exist before keeping three of them. The three setters attach click
 * handlers to the card root, the close icon and the learn-more button. Each later call replaces
 * the earlier listener on that view.
 */
package com.ecwid.android.instagrampromo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import promo.instagram.CardIds
import promo.instagram.LayoutIds
import io.sentry.hints.o_2

class DashboardInstagramPromoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var root: CardView
    private lateinit var closeButton: ImageView
    private lateinit var learnMoreButton: Button

    init {
        // Inflated without attaching and then added by hand, so view is the layout's own root.
        // That root must be a CardView for the cast below to work.
        val view = LayoutInflater.from(context).inflate(LayoutIds.view_instagram_promo_card, this, false)
        addView(view)
        // All views of the layout are required; the id of the first missing one is reported.
        var id = CardIds.card_instagram_promo_close
        // Set only once every lookup has passed; otherwise the exception below is thrown.
        var bound = false
        val close = o_2.a(id, view) as ImageView?
        if (close != null) {
            id = CardIds.card_instagram_promo_learn_more
            val learnMore = o_2.a(id, view) as Button?
            if (learnMore != null) {
                id = CardIds.card_instagram_promo_line_1
                // These text, guideline and logo views are only checked for presence; they are not
                // kept.
                if ((o_2.a(id, view) as TextView?) != null) {
                    id = CardIds.card_shop_app_promo_guideline
                    if ((o_2.a(id, view) as Guideline?) != null) {
                        id = CardIds.card_shop_app_promo_line_2
                        if ((o_2.a(id, view) as TextView?) != null) {
                            id = CardIds.card_shop_app_promo_logo
                            if ((o_2.a(id, view) as ImageView?) != null) {
                                root = view as CardView
                                closeButton = close
                                learnMoreButton = learnMore
                                bound = true
                            }
                        }
                    }
                }
            }
        }
        if (!bound) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    /**
     * Each call replaces the previous click listener on the root. The block takes no arguments and
     * ignores the clicked view.
     */
    fun setOnBackgroundClick(block: () -> Unit) {
        root.setOnClickListener { block() }
    }

    fun setOnCloseClick(block: () -> Unit) {
        closeButton.setOnClickListener { block() }
    }

    fun setOnLearnMoreClick(block: () -> Unit) {
        learnMoreButton.setOnClickListener { block() }
    }

}

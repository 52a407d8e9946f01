/*
 * Draws a site card whose content depends on the card type of each SiteCardState pushed by the
 * store held in SiteCardGlobals. The init block inflates the card layout into this view, checks
 * that each child exists, and styles the card. The view subscribes to the store when attached to a
 * window and unsubscribes when detached, sending a Detached action first. render fills the title,
 * URL, subtitle, status and action button for each type, shows the shimmer group for the default
 * type, switches the cover between open and closed looks, and sets clickability.
 */
package com.ecwid.android.features.sitesettings.ui.sitecard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.ecwid.android.features.sitesettings.views.CoverImageView
import com.ecwid.android.features.sitesettings.views.ShimmerPlaceholderView
import app.di10.AppResources
import drawables.DrawableLoader
import io.sentry.hints.o_2
import localization.StringResources
import mvi.ScreenLifecycle
import navigation.ActivityProvider
import app.profile3.AccountSettings.StorePlatform
import sitecard.BiometricViewModel
import sitecard.SiteCardAction
import sitecard.SiteCardGlobals
import site.card.SiteCardState
import site.card.SiteCardType
import sitecardcallbacks.SiteCardClickListener
import sitesettings.R
import app.resources.ColorResources
import app.resources.DimenResources
import app.views.ViewUtils

class SiteCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), ScreenLifecycle<SiteCardState> {

    /**
     * Read from SiteCardGlobals.store when each card is constructed.
     */
    private val presenter: BiometricViewModel = SiteCardGlobals.store

    private val actionButton: TextView
    private val coverImage: CoverImageView
    private val titleText: TextView
    private val subtitleText: TextView
    private val storeUrlText: TextView
    private val statusText: TextView
    private val shimmerGroup: Group

    init {
        // Passing this as the root attaches the layout's children directly to the card.
        LayoutInflater.from(context).inflate(R.layout.view_site_card, this)

        // Every child of the layout is required; a missing one fails with its resource name
        fun requireView(id: Int): View = o_2.a(id, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        actionButton = requireView(R.id.view_site_card_action_button) as TextView
        // The guideline, barrier and shimmer placeholders are looked up only so that a layout
        // missing them fails here; they are not kept.
        requireView(R.id.view_site_card_center_guideline) as Guideline
        requireView(R.id.view_site_card_cover_image_shimmer) as ShimmerPlaceholderView
        coverImage = requireView(R.id.view_site_card_cover_image_view) as CoverImageView
        requireView(R.id.view_site_card_info_text_barrier) as Barrier
        shimmerGroup = requireView(R.id.view_site_card_shimmer_group) as Group
        requireView(R.id.view_site_card_status_shimmer) as ShimmerPlaceholderView
        statusText = requireView(R.id.view_site_card_status_text_view) as TextView
        storeUrlText = requireView(R.id.view_site_card_store_url_text_view) as TextView
        requireView(R.id.view_site_card_subtitle_shimmer) as ShimmerPlaceholderView
        subtitleText = requireView(R.id.view_site_card_subtitle_text_view) as TextView
        requireView(R.id.view_site_card_title_shimmer) as ShimmerPlaceholderView
        titleText = requireView(R.id.view_site_card_title_text_view) as TextView

        setRadius(AppResources.getDimension(R.dimen.site_card_radius))
        cardElevation = AppResources.getDimension(DimenResources.dashboard_card_elevation)
        setCardBackgroundColor(AppResources.getColor(ColorResources.u2_surface_01))
        // render removes this selectable foreground whenever the card is not clickable and applies
        // it again when it becomes clickable.
        ViewUtils.applySelectableForeground(this)
    }

    /**
     * Renders the shared store's state.
     */
    override fun render(state: SiteCardState) {
        // Inside apply the state is the innermost receiver, so this.coverImage below is the
        // state's image, while the card's cover view is named through this@SiteCardView.
        state.apply {
            val cardType = siteCardType
            when (cardType) {
                is SiteCardType.Storefront -> {
                    val closed = cardType.closed
                    titleText.text = cardType.title
                    storeUrlText.text = cardType.url.substringAfter("://")
                    ViewUtils.setVisibility(View.VISIBLE, storeUrlText)
                    ViewUtils.hide(subtitleText)
                    // An offline store gets red text and no icon; an online store gets
                    // secondary-colored text with a check icon on the right.
                    val (statusColor, statusTextRes, statusIcon) = when {
                        closed -> Triple(
                            ColorResources.u2_red,
                            StringResources.Widgets_Storefront_Offline_Status,
                            null
                        )
                        else -> Triple(
                            ColorResources.u2_label_secondary,
                            StringResources.Widgets_Storefront_Online_Status,
                            DrawableLoader.Compat.getDrawable(context, R.drawable.vec_check_small_green)
                        )
                    }
                    ViewUtils.setVisibility(View.VISIBLE, statusText)
                    statusText.text = AppResources.getString(statusTextRes)
                    statusText.setTextColor(AppResources.getColor(statusColor))
                    statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, statusIcon, null)
                    // The action button appears only for a closed store, and only then is its text
                    // set to the site-settings label.
                    ViewUtils.setVisible(actionButton, closed)
                    if (closed) actionButton.text = AppResources.getString(StringResources.QuickActions_SiteSettings)
                }
                is SiteCardType.KnownPlatform -> {
                    // Platforms not listed here, such as INSTANTSITE, resolve to null and then to
                    // an empty name, which is still inserted into the title and description.
                    val platformName =
                        when (cardType.platform) {
                            StorePlatform.JOOMLA -> R.string.site_settings_platform_joomla
                            StorePlatform.RAPIDWEAVER -> R.string.site_settings_platform_rapidweaver
                            StorePlatform.SQUARESPACE -> R.string.site_settings_platform_squarespace
                            StorePlatform.TILDA -> R.string.site_settings_platform_tilda
                            StorePlatform.WEEBLY -> R.string.site_settings_platform_weebly
                            StorePlatform.WIX -> R.string.site_settings_platform_wix
                            StorePlatform.WORDPRESS -> R.string.site_settings_platform_wordpress
                            else -> null
                        }?.let { AppResources.getString(it) }.orEmpty()

                    val title = AppResources.strings.getStringWithArgs(StringResources.Widgets_KnownPlatform_Add_Title,
                            "platformName" to platformName)
                    val subtitle = AppResources.strings.getStringWithArgs(StringResources.Widgets_KnownPlatform_Add_Description,
                            "platformName" to platformName)
                    val actionText = AppResources.getString(StringResources.Widgets_KnownPlatform_Add_Action)

                    titleText.text = title
                    subtitleText.text = subtitle
                    ViewUtils.setVisibility(View.VISIBLE, subtitleText)
                    ViewUtils.hide(storeUrlText)
                    ViewUtils.hide(statusText)
                    // The button is hidden for a disabled prompt, but its text is set either way.
                    ViewUtils.setVisible(actionButton, cardType.enabled)
                    actionButton.text = actionText
                }
                is SiteCardType.AnyPlatform -> {
                    val title = AppResources.getString(StringResources.Widgets_AnyPlatform_Add_Title)
                    val subtitle = AppResources.getString(StringResources.Widgets_AnyPlatform_Add_Description)
                    val action = AppResources.getString(StringResources.Widgets_AnyPlatform_Add_Action)

                    titleText.text = title
                    subtitleText.text = subtitle
                    ViewUtils.setVisibility(View.VISIBLE, subtitleText)
                    ViewUtils.hide(storeUrlText)
                    ViewUtils.hide(statusText)
                    ViewUtils.setVisible(actionButton, cardType.enabled)
                    actionButton.text = action
                }
                // The default type changes no text, so the text views keep whatever the previous
                // state put there while the shimmer group is shown.
                SiteCardType.DefaultSiteCardType -> Unit
            }

            // The shimmer group is visible only for the default type and is hidden as soon as any
            // other type arrives.
            ViewUtils.setVisible(shimmerGroup, cardType is SiteCardType.DefaultSiteCardType)

            // Any type other than a closed Storefront counts as open.
            val isClosed = (cardType as? SiteCardType.Storefront)?.closed ?: false
            if (isClosed) {
                // A closed store hides the thumbnail with INVISIBLE and swaps in the closed
                // background and the closed storefront icon.
                ViewUtils.setVisibility(View.INVISIBLE, this@SiteCardView.coverImage.thumbImageView)
                this@SiteCardView.coverImage.setBackgroundResource(R.drawable.shape_cover_background_closed)
                this@SiteCardView.coverImage.platformIconView.setImageResource(R.drawable.vec_storefront_closed)
            } else {
                // A reopened store drops the closed look first: the thumbnail, background and icon.
                this@SiteCardView.coverImage.showOpenLook()
                // The state's cover image is applied only when it is non-null; a null image skips
                // the call.
                this.coverImage?.let(this@SiteCardView.coverImage::setCoverImage)
            }

            // The card is clickable for a storefront or for an enabled platform prompt
            val clickable = listOfNotNull(
                cardType is SiteCardType.Storefront,
                (cardType as? SiteCardType.KnownPlatform)?.enabled,
                (cardType as? SiteCardType.AnyPlatform)?.enabled).any { it }

            // listOfNotNull drops the null casts for other types: a Storefront yields [true], a
            // KnownPlatform with enabled false yields [false, false], and the default type yields
            // [false], so only the first is clickable.
            if (clickable) {
                ViewUtils.applySelectableForeground(this@SiteCardView)
                setOnClickListener(SiteCardClickListener(this@SiteCardView))
            } else {
                // Clearing the foreground also removes the selectable look applied in init.
                setForeground(null)
                setOnClickListener(null)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.addStateListener(this)
    }

    override fun onDetachedFromWindow() {
        // The Detached action is dispatched before the listener is removed.
        presenter.onAction(SiteCardAction.Detached)
        presenter.removeStateListener(this)
        super.onDetachedFromWindow()
    }

    fun setActivityProvider(activityProvider: ActivityProvider) {
        // The provider is stored in SiteCardGlobals rather than on this card, so the last call
        // from any card replaces it.
        SiteCardGlobals.activityProvider = activityProvider
    }
}

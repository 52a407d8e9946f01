/*
 * Shows a payments promo banner whose styling, text and show decision come from each BannerState
 * it is given. Click handlers and the constructor send effects to a shared BannerModule. render
 * resolves a banner type and uses it to choose between two colour and drawable schemes. It also
 * fills text from a static table keyed by that type and tells a listener whether the type's
 * show-after time has passed. The host calls attachToModel to receive states and actions and
 * detachFromModel to stop, and updateVisibility does nothing until a state has been rendered.
 */
package com.ecwid.android.features.lightspeedpayments.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.resources.ColorResources
import app.resources.DrawableIds
import hg.StringResources
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import mvi.FragmentCallbacks
import mvi.ScreenLifecycle
import app.di12.PaymentsActivityCallbacks
import app.di12.PaymentsColors
import app.di12.PaymentsDrawables
import app.di12.PaymentsLayouts
import app.di12.PaymentsViews
import app.views.ViewUtils
import torvatix.PaymentsBannerTracker
import app.transition2.AndroidResources
import app.promo2.BannerAction
import app.promo2.BannerEffect
import app.promo2.BannerEvent
import app.promo2.BannerModule
import app.promo2.BannerState
import app.promo2.BannerType
import shipping.BannerContent
import shipping.ShippingRateType
import java.util.EnumMap

class LightspeedPaymentsBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ScreenLifecycle<BannerState>, FragmentCallbacks<BannerAction>, KoinComponent {

    /**
     * These three are resolved from Koin lazily on first access, so the Reset call in init is the
     * first lookup of model.
     */
    private val model: BannerModule by inject()
    private val analytics: PaymentsBannerTracker by inject()
    private val chromeTabs: PaymentsActivityCallbacks by inject()

    private val closeButton: ImageView
    private val openDetailsButton: Button
    private val card: CardView
    private val lowerRateGroup: Group
    private val regularGroup: Group
    private val descriptionView: TextView
    private val titleView: TextView
    private val helper: AndroidResources

    /**
     * Holds the last state passed to render; it stays null until then, and updateVisibility
     * returns early while it is null.
     */
    private var state: BannerState? = null

    /**
     * Called on every render with true when the resolved type's show-after time is at or before
     * the current time, including for CLOSED, which always gets false.
     */
    var bannerContentAvailabilityListener: ((Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(PaymentsLayouts.view_lightspeed_payments_banner, this)
        // Each lookup throws if the inflated layout lacks that id, so the layout and these ids
        // must change together.
        closeButton = requireChild(PaymentsViews.view_lightspeed_payments_banner_button_close)
        openDetailsButton = requireChild(PaymentsViews.view_lightspeed_payments_banner_button_open_details)
        card = requireChild(PaymentsViews.view_lightspeed_payments_banner_card_view)
        lowerRateGroup = requireChild(PaymentsViews.view_lightspeed_payments_banner_group_lower_rate)
        regularGroup = requireChild(PaymentsViews.view_lightspeed_payments_banner_group_regular)
        // No reference is kept to these three images; the lookups only make construction fail if
        // the layout lacks them.
        requireChild<ImageView>(PaymentsViews.view_lightspeed_payments_banner_image_lightspeed_logo)
        requireChild<ImageView>(PaymentsViews.view_lightspeed_payments_banner_image_lower_rate_background_icon)
        requireChild<ImageView>(PaymentsViews.view_lightspeed_payments_banner_image_payment_methods)
        descriptionView = requireChild(PaymentsViews.view_lightspeed_payments_banner_text_description)
        titleView = requireChild(PaymentsViews.view_lightspeed_payments_banner_text_title)
        helper = AndroidResources(context)

        card.setOnClickListener { onDetailsClicked() }
        openDetailsButton.setOnClickListener { onDetailsClicked() }
        closeButton.setOnClickListener { dismiss() }

        // Reset is sent from the constructor, before attachToModel can register this view as a
        // state or message listener.
        model.onAction(BannerEffect.Reset.INSTANCE)
    }

    /**
     * A missing view throws NullPointerException with the resource name; the cast to T is
     * unchecked, so a view of the wrong class fails where the result is used.
     */
    private fun <T : View> requireChild(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The card and the open-details button both route here, so either tap sends the same Reopen
     * effect.
     */
    fun onDetailsClicked() {
        model.onAction(BannerEffect.Reopen.INSTANCE)
    }

    override fun render(value: BannerState) {
        // The state is stored first so updateVisibility can use it.
        val currentState = value
        state = currentState

        val now = System.currentTimeMillis()
        // Each type has its own show-after timestamp in milliseconds, compared with the current
        // time. For example, showBannerForNewUserAfter = 0 means NEW_USER is shown at once. CLOSED
        // uses Long.MAX_VALUE, which is never <= now.
        val shouldShow = when (currentState.resolveBannerType()) {
            BannerType.LOWER_RATE_OFFER -> currentState.showBannerForLowerRateOfferAfter
            BannerType.NEW_USER -> currentState.showBannerForNewUserAfter
            BannerType.ACTIVE_USER -> currentState.showBannerForActiveUserAfter
            BannerType.NOT_CONFIGURED -> currentState.showNotConfiguredBannerAfter
            BannerType.CLOSED -> Long.MAX_VALUE
        }.let { it <= now }

        val bannerType = currentState.resolveBannerType()
        // Only LOWER_RATE_OFFER gets lower-rate styling; NEW_USER, ACTIVE_USER, NOT_CONFIGURED and
        // CLOSED all get the regular scheme.
        val rateType = when (bannerType) {
            BannerType.LOWER_RATE_OFFER -> ShippingRateType.LOWER_RATE
            else -> ShippingRateType.REGULAR
        }

        val textColorRes = when (rateType) {
            ShippingRateType.REGULAR -> ColorResources.promo_banner_black
            ShippingRateType.LOWER_RATE -> ColorResources.promo_banner_white
        }
        val textColor = ContextCompat.getColor(helper.context, textColorRes)
        titleView.setTextColor(textColor)
        descriptionView.setTextColor(textColor)

        val cardColorRes = when (rateType) {
            ShippingRateType.REGULAR -> PaymentsColors.lightspeed_payments_banner_background_color
            ShippingRateType.LOWER_RATE -> PaymentsColors.lightspeed_payments_lower_rate_banner_background_color
        }
        card.setCardBackgroundColor(ContextCompat.getColor(helper.context, cardColorRes))

        val buttonBgRes = when (rateType) {
            ShippingRateType.REGULAR -> DrawableIds.promo_banner_action_button_background
            ShippingRateType.LOWER_RATE -> DrawableIds.lower_rate_promo_banner_action_button_background
        }
        val buttonDrawable = ContextCompat.getDrawable(helper.context, buttonBgRes)
        // The safe cast leaves the button with no background if the resource does not load as a
        // LayerDrawable.
        openDetailsButton.background = buttonDrawable as? LayerDrawable

        val closeIconRes = when (rateType) {
            ShippingRateType.REGULAR -> PaymentsDrawables.vec_lightspeed_payments_banner_close
            ShippingRateType.LOWER_RATE -> PaymentsDrawables.vec_lightspeed_payments_lower_rate_banner_close
        }
        closeButton.setImageDrawable(ContextCompat.getDrawable(helper.context, closeIconRes))

        // Exactly one of the two groups is visible after each render, matching rateType.
        ViewUtils.setVisible(regularGroup, rateType == ShippingRateType.REGULAR)
        ViewUtils.setVisible(lowerRateGroup, rateType == ShippingRateType.LOWER_RATE)

        // The listener is told before any text is set, and it is still called when the type has no
        // content.
        bannerContentAvailabilityListener?.invoke(shouldShow)

        // CLOSED maps to null, so for it the previous title, button and description text stay as
        // they were.
        val content = contentMap.value[bannerType]
        if (content != null) {
            titleView.setText(content.title)
            openDetailsButton.setText(content.button)
            // A null settings object or null benefit becomes "" through orEmpty. In that case, or
            // with a blank value, the static description is used. A value such as "5%" instead
            // fills the "amount" argument of the amount description string.
            val amount = currentState.paymentsOfferSettings?.lowerRatesGmvBenefit.orEmpty()
            descriptionView.text = if (bannerType == BannerType.LOWER_RATE_OFFER && amount.isNotBlank()) {
                helper.getStringWithArgs(
                    StringResources.AlleNoPromo_Amount_Description,
                    "amount" to amount
                )
            } else {
                helper.resources.getString(content.description)
            }
        }
    }

    fun dismiss() {
        // This only sends Hide to the model; the view's own visibility changes only when the host
        // calls updateVisibility.
        model.onAction(BannerEffect.Hide.INSTANCE)
    }

    fun attachToModel() {
        // The same instance is registered for states (render) and for actions (emit);
        // detachFromModel removes both registrations in reverse order.
        model.addStateListener(this)
        model.addMessageListener(this)
    }

    fun detachFromModel() {
        model.removeMessageListener(this)
        model.removeStateListener(this)
    }

    fun updateVisibility(visible: Boolean) {
        val currentState = state ?: return
        // Tracking fires only on a change from not visible to visible. Repeated calls with true,
        // or calls that hide the view, send nothing.
        if (visibility != View.VISIBLE && visible) {
            analytics.trackPaymentsBanner("alleno_promo", currentState)
        }
        ViewUtils.setVisible(this, visible)
    }

    override fun emit(value: BannerAction) {
        val action = value
        // Actions take effect only when an Activity is found by unwrapping the context; otherwise
        // every action is ignored.
        val activity = context.findActivity()
        if (activity != null) {
            // Dismissed unbinds the activity, Closed binds it and Shown refreshes it; any other
            // action does nothing.
            when (action) {
                is BannerAction.Dismissed -> chromeTabs.unbindActivity(activity)
                is BannerAction.Closed -> chromeTabs.bindActivity(activity)
                is BannerAction.Shown -> chromeTabs.refreshActivity(activity)
                else -> {}
            }
        }
    }

    companion object {
        /**
         * The table is built once, on first render, and is shared by every instance. A type
         * missing from it gets null content, just as CLOSED does.
         */
        private val contentMap = lazy {
            EnumMap<BannerType, BannerContent?>(BannerType::class.java).apply {
                putAll(
                    arrayOf(
                        BannerType.NEW_USER to BannerContent(
                            title = StringResources.today_promo_alleno_no_account_new_merchant_title,
                            description = StringResources.today_promo_alleno_no_account_new_merchant_description,
                            button = StringResources.today_promo_alleno_no_account_new_merchant_button
                        ),
                        BannerType.ACTIVE_USER to BannerContent(
                            title = StringResources.today_promo_alleno_no_account_old_merchant_title,
                            description = StringResources.today_promo_alleno_no_account_old_merchant_description,
                            button = StringResources.today_promo_alleno_no_account_old_merchant_button
                        ),
                        BannerType.NOT_CONFIGURED to BannerContent(
                            title = StringResources.today_promo_alleno_not_configured_title,
                            description = StringResources.today_promo_alleno_not_configured_description,
                            button = StringResources.today_promo_alleno_not_configured_button
                        ),
                        BannerType.LOWER_RATE_OFFER to BannerContent(
                            title = StringResources.AlleNoPromo_Title,
                            description = StringResources.AlleNoPromo_Description,
                            button = StringResources.AlleNoPromo_Button
                        ),
                        BannerType.CLOSED to null
                    )
                )
            }
        }

        /**
         * Follows baseContext links while the context is a ContextWrapper and returns the first
         * Activity found. It returns null for a chain that reaches a non-wrapper context, such as
         * a plain application context.
         */
        private fun Context.findActivity(): Activity? {
            var ctx = this
            while (ctx is ContextWrapper) {
                if (ctx is Activity) return ctx
                ctx = ctx.baseContext
            }
            return null
        }
    }
}

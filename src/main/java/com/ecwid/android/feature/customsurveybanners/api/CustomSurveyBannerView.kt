/*
 * Custom card view that inflates a banner layout into itself, checks that its required child views
 * exist, and fills title, subtitle and call-to-action text from a CustomSurveyBannerData. bind
 * chooses the background: a non-empty image URL is loaded through Glide into backgroundTarget, a
 * parseable color string is applied directly, and any other case uses a fallback surface color.
 * Each of those outcomes (image ready, color applied or fallback) invokes
 * backgroundLoadedCallback. Click handlers for the close icon and the action button are attached
 * separately through the two setter methods.
 */
package com.ecwid.android.feature.customsurveybanners.api

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di10.AppResources
import app.resources.ColorResources
import bannerbinding.CustomSurveyBannerBinding
import com.bumptech.glide.Glide
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.bumptech.glide.load.engine.DiskCacheStrategy as ImageRequestStrategy
import com.bumptech.glide.request.target.CustomTarget as BannerImageTarget
import com.bumptech.glide.request.transition.Transition as BannerImageTransition
import io.sentry.hints.o_2
import survey.banner.CustomSurveyBannerData
import app.ui.ids.SurveyBannerLayoutIds
import app.ui.ids.SurveyBannerViewIds

class CustomSurveyBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : CardView(context, attrs, defStyleAttr) {
    // region View Binding
    private val binding: CustomSurveyBannerBinding
    // endregion

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so its root is
        // nested as a child inside this card.
        val view = LayoutInflater.from(context).inflate(
            SurveyBannerLayoutIds.view_custom_survey_banner_card,
            this,
            false
        )
        addView(
            view,
        )
        // The cast throws ClassCastException if the layout's root is not a CardView.
        val card = view as CardView
        // Every child view is required; the first one that is missing is reported.
        var missingViewId = SurveyBannerViewIds.view_custom_survey_banner_button
        // missingViewId is reassigned before each lookup, so a null result makes the block fall
        // through to the throw with the ID that failed; the lookups run in the order button,
        // close, container, image, subtitle, title.
        binding = run {
            val button = o_2.a(missingViewId, view) as TextView?
            if (button != null) {
                missingViewId = SurveyBannerViewIds.view_custom_survey_banner_close
                val close = o_2.a(missingViewId, view) as ImageView?
                if (close != null) {
                    missingViewId = SurveyBannerViewIds.view_custom_survey_banner_container
                    val container = o_2.a(missingViewId, view) as ConstraintLayout?
                    if (container != null) {
                        missingViewId = SurveyBannerViewIds.view_custom_survey_banner_image
                        if (o_2.a(missingViewId, view) as ImageView? != null) {
                            missingViewId = SurveyBannerViewIds.view_custom_survey_banner_subtitle
                            val subtitle = o_2.a(missingViewId, view) as TextView?
                            if (subtitle != null) {
                                missingViewId = SurveyBannerViewIds.view_custom_survey_banner_title
                                val title = o_2.a(missingViewId, view) as TextView?
                                if (title != null) {
                                    return@run CustomSurveyBannerBinding(
                                        card,
                                        card,
                                        button,
                                        close,
                                        container,
                                        subtitle,
                                        title,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingViewId)
            // Thrown from init, so constructing the view fails when any child is absent.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * The background is resolved before the texts are set; with a color or fallback background the
     * callback fires during this call.
     */
    fun bind(customSurveyBannerData: CustomSurveyBannerData) {
        setBackgroundColor(customSurveyBannerData)

        binding.title.text = customSurveyBannerData.title
        binding.subtitle.text = customSurveyBannerData.subtitle
        binding.ctaText.text = customSurveyBannerData.ctaText
    }

    /**
     * Each call replaces the previous listener; block runs once per click.
     */
    fun setOnCloseClick(block: () -> Unit) {
        binding.closeButton.setOnClickListener { block() }
    }

    fun setOnCustomSurveyBannerClick(block: () -> Unit) {
        binding.button.setOnClickListener { block() }
    }

    /**
     * Example: an empty URL with "#FF0000" parses to opaque red and colors the container;
     * "not-a-color" makes parseColor throw, runCatching turns that into null, and the fallback is
     * shown.
     */
    private fun setBackgroundColor(customSurveyBannerData: CustomSurveyBannerData) {
        val backgroundImageUrl = customSurveyBannerData.backgroundImageUrl
        if (backgroundImageUrl.isNullOrEmpty()) {
            val backgroundColor = customSurveyBannerData.backgroundColor
            // Without a background color, show the fallback background.
            if (backgroundColor.isNullOrEmpty()) {
                showFallbackBackground()
            } else {
                val colorInt = runCatching { Color.parseColor(backgroundColor) }.getOrNull()
                if (colorInt == null) {
                    showFallbackBackground()
                } else {
                    binding.container.setBackgroundColor(colorInt)
                    backgroundLoadedCallback?.invoke()
                }
            }
        } else {
            // The catch covers only exceptions thrown while starting the request; failures during
            // loading arrive later through onLoadFailed.
            try {
                Glide.with(context)
                    .load(backgroundImageUrl)
                    .diskCacheStrategy(ImageRequestStrategy.AUTOMATIC)
                    .into(backgroundTarget)
            } catch (e: Exception) {
                NonFatalExceptionsManager.recordNonFatal(e)
                showFallbackBackground()
            }
        }
    }

    /**
     * Public, so callers can force the fallback; the color comes from AppResources rather than
     * this view's resources.
     */
    fun showFallbackBackground() {
        binding.container.setBackgroundColor(AppResources.resources.getColor(ColorResources.u2_surface_01))
        backgroundLoadedCallback?.invoke()
    }

    /**
     * One target instance serves every load started by this view.
     */
    private val backgroundTarget: BannerImageTarget<Drawable> = object : BannerImageTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) = Unit

        override fun onLoadFailed(errorDrawable: Drawable?) {
            showFallbackBackground()
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: BannerImageTransition<in Drawable>?,
        ) {
            // The loaded drawable replaces the container's background.
            binding.container.background = resource
            backgroundLoadedCallback?.invoke()
        }
    }

    companion object {
        /**
         * Passed as defStyleAttr, where 0 means no default style attribute is applied.
         */
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Must be set before bind to catch color or fallback backgrounds, because those paths invoke
     * it synchronously inside bind.
     */
    var backgroundLoadedCallback: (() -> Unit)? = null
}

/*
 * Shows a store cover inside a framed box, either as a platform icon over a background shape or as
 * a remote image loaded into the thumbnail. Construction inflates the layout, binds the two
 * required image views, throws a NullPointerException naming the first absent ID, and then sets
 * the default background. setCoverImage first sets the thumbnail's visibility from the cover kind,
 * then either picks an icon drawable or starts an image load. showOpenLook returns the view to the
 * state the constructor leaves it in.
 */
package com.ecwid.android.features.sitesettings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory as CrossFadeFactory
import imageloading.ImageCacheProvider
import com.bumptech.glide.load.resource.bitmap.FitCenter as ImageTransformOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop as BitmapTransform
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransitionOptions
import io.sentry.hints.o_2
import app.profile3.AccountSettings.StorePlatform
import sitesettings.CoverImage
import app.resources.DrawableIds as SiteSettingsDrawables
import app.resources.IdResources as SiteSettingsIds
import app.resources.LayoutResources as SiteSettingsLayouts
import views.setVisibleOrInvisible

class CoverImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Both views are non-null once construction finishes, because init throws before assigning
     * them if either one is not found.
     */
    val thumbImageView: ImageView
    val platformIconView: ImageView

    init {

        // Passing this as the root attaches the inflated children directly to this FrameLayout, so
        // the view lookups below search this view's own tree.
        LayoutInflater.from(context)
                .inflate(SiteSettingsLayouts.view_cover_image, this)

        // Looks up the required child views and reports the first one that is missing
        var missingId = SiteSettingsIds.view_cover_image_platform_icon_image_view
        // The thumbnail lookup runs only when the icon was found, so missingId holds the ID of the
        // first lookup that came back null when the check below throws.
        val platformIcon = o_2.a(missingId, this) as ImageView?
        var thumb: ImageView? = null
        if (platformIcon != null) {
            missingId = SiteSettingsIds.view_cover_image_thumb_image_view
            thumb = o_2.a(missingId, this) as ImageView?
        }
        if (platformIcon == null || thumb == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        this.platformIconView = platformIcon
        this.thumbImageView = thumb

        // This is the same background that showOpenLook applies, so a new view and a reset view
        // look the same.
        setBackgroundResource(SiteSettingsDrawables.shape_cover_background)
    }

    /** Puts back the look the view starts with: the thumbnail shown, the default background, no icon. */
    fun showOpenLook() {
        thumbImageView.visibility = VISIBLE
        setBackgroundResource(SiteSettingsDrawables.shape_cover_background)
        // Clearing the drawable removes any icon left from an earlier Platform cover.
        platformIconView.setImageDrawable(null)
    }

    fun setCoverImage(coverImage: CoverImage) {

        // Only Url covers show the thumbnail; for a Platform cover, setVisibleOrInvisible receives
        // false.
        val isThumbVisible = coverImage is CoverImage.Url
        thumbImageView.setVisibleOrInvisible(isThumbVisible)

        when (coverImage) {

            is CoverImage.Platform -> {

                // Maps each StorePlatform to an icon. INSTANTSITE and NOT_SPECIFIED share the
                // unknown-platform icon, and UNKNOWN and NULL_OR_EMPTY depend on
                // isPlatformIconEnabled.
                val iconRes = when (coverImage.platform) {
                    StorePlatform.INSTANTSITE -> SiteSettingsDrawables.vec_platform_unknown
                    StorePlatform.WORDPRESS -> SiteSettingsDrawables.vec_platform_wordpress
                    StorePlatform.JOOMLA -> SiteSettingsDrawables.vec_platform_joomla
                    StorePlatform.RAPIDWEAVER -> SiteSettingsDrawables.png_platform_rapidweaver
                    StorePlatform.SQUARESPACE -> SiteSettingsDrawables.vec_platform_squarespace
                    StorePlatform.TILDA -> SiteSettingsDrawables.vec_platform_tilda
                    StorePlatform.WEEBLY -> SiteSettingsDrawables.vec_platform_weebly
                    StorePlatform.WIX -> SiteSettingsDrawables.vec_platform_wix
                    StorePlatform.NOT_SPECIFIED -> SiteSettingsDrawables.vec_platform_unknown
                    StorePlatform.UNKNOWN,
                    StorePlatform.NULL_OR_EMPTY -> {
                        // Comparing with == true treats both false and null as disabled, so a null
                        // flag selects the accent sell icon, just as false does.
                        if (coverImage.isPlatformIconEnabled == true) {
                            SiteSettingsDrawables.vec_platform_unknown
                        } else {
                            SiteSettingsDrawables.vec_platform_sell_accent_fg
                        }
                    }
                }


                // The background follows the chosen icon: the closed-storefront icon gets the
                // closed shape, and any other icon gets the default shape.
                setBackgroundResource(
                        if (iconRes == SiteSettingsDrawables.vec_storefront_closed) {
                            SiteSettingsDrawables.shape_cover_background_closed
                        } else {
                            SiteSettingsDrawables.shape_cover_background
                        }
                )

                platformIconView.setImageResource(iconRes)
            }

            is CoverImage.Url -> {

                val url = coverImage.url

                // A CenterCrop and a FitCenter transformation are passed to
                // ImageCacheProvider.requestOptions, which builds the options applied to this
                // load.
                val imageOptions = ImageCacheProvider.requestOptions(
                    BitmapTransform(), ImageTransformOptions())

                val builder = Glide.with(context)
                    .load(url)
                    .apply(imageOptions)
                // A cross-fade transition fades the loaded image in over what the thumbnail showed
                // before.
                val option = ImageTransitionOptions().apply {
                    transition(CrossFadeFactory.Builder().build())
                }

                // The load is handed to ImageCacheProvider together with the target view and the
                // URL, instead of being started here with into().
                ImageCacheProvider.loadInto(
                        builder.transition(option),
                        thumbImageView, url)
            }
        }

    }


}

/*
 * Builds a card that inflates its own layout, checks that six required child views exist, and
 * fills the title, description and image from XML attributes at construction time. After that, the
 * setters replace the same text and image from resource ids and toggle the info icon. They can be
 * called any time after the constructor, because init assigns every view field before it returns.
 */
package com.ecwid.android.ui.seldenix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.di10.AppResources
import app.R
import design.R as DesignR
import io.sentry.hints.o_2
import views.setVisible

class SeldenixFeatureCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val featureImageView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView
    private val infoIconView: ImageView

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so the card is
        // its parent and the inflated root is its child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_seldenix_feature_card, this, false)
        addView(view)

        // Each lookup result is cast to the expected widget type. A null result throws
        // NullPointerException naming the resource, so a layout that lacks any of these ids fails
        // at construction, not at first use.
        descriptionView = o_2.a(R.id.view_seldenix_feature_card_description, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_seldenix_feature_card_description)}")
        // The two guidelines are only checked for presence, and their results are not kept.
        o_2.a(R.id.view_seldenix_feature_card_guideline_end, view) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_seldenix_feature_card_guideline_end)}")
        o_2.a(R.id.view_seldenix_feature_card_guideline_start, view) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_seldenix_feature_card_guideline_start)}")
        featureImageView = o_2.a(R.id.view_seldenix_feature_card_image, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_seldenix_feature_card_image)}")
        infoIconView = o_2.a(R.id.view_seldenix_feature_card_image_info, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_seldenix_feature_card_image_info)}")
        titleView = o_2.a(R.id.view_seldenix_feature_card_title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_seldenix_feature_card_title)}")
        // This cast is only a check: a root that is not a ConstraintLayout throws
        // ClassCastException here.
        view as ConstraintLayout

        // Reads title, description and featureImage with defStyleAttr as the default style. An
        // absent attribute yields null, which leaves the text empty or clears the image.
        val attributes = context.obtainStyledAttributes(attrs, DesignR.styleable.SeldenixFeatureCardView, defStyleAttr, 0)
        val title = attributes.getString(DesignR.styleable.SeldenixFeatureCardView_title)
        val description = attributes.getString(DesignR.styleable.SeldenixFeatureCardView_description)
        val image = attributes.getDrawable(DesignR.styleable.SeldenixFeatureCardView_featureImage)
        titleView.text = title
        descriptionView.text = description
        featureImageView.setImageDrawable(image)
        // The TypedArray is recycled only after all three values are read, since it must not be
        // used afterwards.
        attributes.recycle()
    }

    fun setTitle(titleRes: Int) {
        // The string is resolved through AppResources.instance, not through the view's own
        // context.
        titleView.text = AppResources.instance.getString(titleRes)
    }

    fun setDescription(descriptionRes: Int) {
        descriptionView.text = AppResources.instance.getString(descriptionRes)
    }

    fun setFeatureImage(drawableRes: Int) {
        val drawable = AppResources.instance.getDrawable(drawableRes)
        featureImageView.setImageDrawable(drawable)
    }

    fun setInfoIconVisibility(isVisible: Boolean) {
        infoIconView.setVisible(isVisible)
    }

}

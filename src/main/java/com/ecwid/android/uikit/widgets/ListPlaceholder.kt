/*
 * An empty-state placeholder with an optional progress bar, title, description, emoji and image.
 * The constructor inflates the layout named by the layout attribute, or the default placeholder
 * layout, and then binds the child views and applies the other attributes. The public setters
 * change only text or image, never visibility.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.di10.AppResources
import tinting.ViewTinter as ProgressBarTinter
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources
import app.resources.StyleableResources
import app.views.ViewUtils

class ListPlaceholder : FrameLayout {
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  /**
   * Every public setter relies on the lateinit views that applyAttributes assigns here.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    applyAttributes(context, attrs, defStyleAttr)
  }

  private lateinit var progressBar: ProgressBar
  private lateinit var titleView: TextView
  private lateinit var descriptionView: TextView
  private lateinit var emojiView: TextView
  private lateinit var imageView: ImageView

  fun setTitleText(@StringRes stringResId: Int) {
    titleView.setText(stringResId)
  }

  fun setDescriptionText(@StringRes stringResId: Int) {
    descriptionView.setText(stringResId)
  }

  fun setTitleText(text: String?) {
    titleView.text = text
  }

  fun setDescriptionText(text: String?) {
    descriptionView.text = text
  }

  fun setEmoji(text: String?) {
    emojiView.text = text
  }

  /**
   * Sets the image view's picture rather than the view background; null leaves the current image
   * in place.
   */
  fun setBackground(@DrawableRes drawableResId: Int?) {
    drawableResId?.let { imageView.setImageResource(it) }
  }

  private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    context.obtainStyledAttributes(attrs, StyleableResources.ListPlaceholder, defStyleAttr, 0).apply {
      // Read attr values
      inflate(context, getResourceId(StyleableResources.ListPlaceholder_layout, LayoutResources.v_list_placeholder), this@ListPlaceholder)
      val title = getString(StyleableResources.ListPlaceholder_android_title)
      val description = getString(StyleableResources.ListPlaceholder_android_text)
      // -1 marks an absent src; it is turned into null below.
      val backgroundDrawable = getResourceId(StyleableResources.ListPlaceholder_android_src, -1)
      val emojiText = getString(StyleableResources.ListPlaceholder_emoji)
      val isProgressBarEnabled = getBoolean(StyleableResources.ListPlaceholder_progressBarEnabled, false)
      val textColor = getColor(StyleableResources.ListPlaceholder_android_textColor, AppResources.getColor(ColorResources.u2_label_primary))
      // Apply attr values
      progressBar = findViewById(IdResources.placeholder_progress)
      titleView = findViewById(IdResources.placeholder_title)
      descriptionView = findViewById(IdResources.placeholder_text)
      emojiView = findViewById(IdResources.placeholder_emoji)
      imageView = findViewById(IdResources.placeholder_image)
      val backgroundDrawableApplied = if (backgroundDrawable != -1) backgroundDrawable else null
      // Progress bar
      ViewUtils.setVisible(progressBar, isProgressBarEnabled)
      ProgressBarTinter.tint(progressBar, ColorResources.u2_label_tertiary)
      // Emoji text
      emojiText?.let { emojiView.text = it }
      // Background drawable
      backgroundDrawableApplied?.let { imageView.setImageDrawable(VectorDrawableCompat.create(this@ListPlaceholder.resources, it, context.theme)) }
      // Title text
      title?.let {
        // Only a title from the attribute makes the title view visible. setTitleText does not, so
        // a placeholder declared without a title keeps the visibility its layout gives.
        ViewUtils.setVisibility(0, titleView)
        titleView.text = it
      }
      // Assigned even when null, which clears any text that the layout had.
      descriptionView.text = description
      // Apply color
      descriptionView.setTextColor(textColor)
      recycle()
    }
  }
}

/*
 * Shows one file as a preview card, rendering either an image in a GalleryImageView or a video in
 * a FileMediaView inside contentView, next to a title, a progress indicator, a sharing menu item
 * and an open-with button. Each preview view is built on first use and reused after that.
 * FileMenuState is attached in onStartLegacy and detached in onStopLegacy. Image and video load
 * outcomes reach it through the listeners wired in showImage and playVideo.
 */
package com.ecwid.android.ui.files.view

import app.api.AnalyticsTracker
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import bindings.FileBinding
import com.bumptech.glide.load.engine.GlideException
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.product.gallery.GalleryImageView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import files.FileItem
import filepresenter.FileMenuState
import fileshare.FileView
import fileshare.ImageLoadingStartedListener
import fileshare.OpenWithClickListener
import fileshare.SharingMenuAction
import imageloading.ImageLoadListener
import io.sentry.hints.o_2
import localization.StringResources
import resources.LayoutIds
import resources.MenuIds
import app.di10.ViewIds
import delegates.LazyViewProperty
import app.views.ViewUtils

class FileFragment :
	BaseViewBindingFragmentTemplate<FileBinding>(),
	FileView {

	/**
	 * The same instance is attached on every start and detached on every stop, so it outlives any
	 * single visible period.
	 */
	internal val presenter = FileMenuState()

	override fun onStartLegacy() {
		presenter.attach(this)
	}

	override fun onStopLegacy() {
		presenter.detach()
	}

	/**
	 * These views are declared nullable, so every use goes through ?. and does nothing while the
	 * value is null.
	 */
	private val cardWidget: CardWidget? by LazyViewProperty<FileBinding, CardWidget> { it.cardWidget }

	private val contentView: LinearLayout? by LazyViewProperty<FileBinding, LinearLayout> { it.contentView }

	private val loadingTextView: TextView? by LazyViewProperty<FileBinding, TextView> { it.loadingTextView }

	private val openWithButtonWidget: MaterialButton? by LazyViewProperty<FileBinding, MaterialButton> { it.openWithButton }

	/**
	 * Created by the first showImage call, so later calls only start a new load.
	 */
	private var imageView: GalleryImageView? = null

	/**
	 * Created by the first playVideo call, and the presenter callbacks are wired only at that
	 * moment.
	 */
	private var mediaView: FileMediaView? = null

	/**
	 * Each lookup that gives null skips the remaining ones and falls through to the throw, with id
	 * still holding the failed lookup's id. The root itself is cast to CardWidget and passed as
	 * both the first and third binding argument.
	 */
	override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FileBinding {
		val view = inflater.inflate(LayoutIds.fragment_file, group, false)
		// Holds the id of the view being looked up, reported if it is missing
		var id = ViewIds.fragment_file_button_widget_open_with
		val openWithButton = o_2.a(id, view) as MaterialButton?
		if (openWithButton != null) {
			val cardWidget = view as CardWidget
			id = ViewIds.fragment_file_frame_layout_content
			val contentView = o_2.a(id, view) as LinearLayout?
			if (contentView != null) {
				id = ViewIds.fragment_file_text_view_loading
				val loadingTextView = o_2.a(id, view) as TextView?
				if (loadingTextView != null) {
					return FileBinding(cardWidget, openWithButton, cardWidget, contentView, loadingTextView)
				}
			}
		}
		// For example, if only the loading text view is missing, id is
		// fragment_file_text_view_loading here, and its resource name goes into the message.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onStateRestored(viewBinding: FileBinding) {
		cardWidget
			?.setNavigationToolbarMenuItemClickListener(
				SharingMenuAction(this)
			)

		cardWidget
			?.setOnBackClickListener(
				::onBackPressed
			)

		openWithButtonWidget
			?.setOnClickListener(
				OpenWithClickListener(this)
			)
	}

	/**
	 * This inflates the item whose id enableSharing and disableSharing later pass to
	 * withNavigationMenuItem.
	 */
	override fun setupContent(savedInstanceState: Bundle?, viewBinding: FileBinding) {
		cardWidget
			?.inflateNavigationMenu(
				MenuIds.menu_file_sharing,
				ViewIds.menu_file_sharing_sharing
			)
	}

	override fun setupLayout() {
		AnalyticsTracker.track()
	}

	/**
	 * Returns the [FileItem] instance passed in the fragment arguments.
	 */
	override fun getFile(): FileItem? =
		requireArguments().getSerializable("file") as FileItem?

	/**
	 * Loads image using image loader and displays it.
	 */
	override fun showImage(url: String) {
		// On first use, the image view is added to contentView to fill it, and its loading-started
		// listener forwards to the presenter.
		if (imageView == null) {
			val context: Context = requireContext()
			imageView = GalleryImageView(context)
			imageView?.initView(context)
			contentView?.addView(
				imageView,
				ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				)
			)
			imageView?.imageLoadingStartedListener = ImageLoadingStartedListener(presenter)
		}

		// On success the presenter gets onFilePreviewLoaded and contentView is shown. On failure
		// it gets onFilePreviewLoadingFailed and contentView becomes INVISIBLE, which hides it but
		// keeps its space, unlike the GONE used for the loading text.
		val requestListener = ImageLoadListener<Drawable>(
			{
				presenter.onFilePreviewLoaded()
				contentView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
			},
			{ _: GlideException? ->
				presenter.onFilePreviewLoadingFailed()
				contentView?.let { ViewUtils.setVisibility(View.INVISIBLE, it) }
			}
		)

		imageView?.loadImage(url, requestListener)
	}

	/**
	 * Plays the video, using the URL.
	 */
	override fun playVideo(url: String) {
		// The local mediaView shadows the field until it is stored at the end of this block.
		if (mediaView == null) {
			val mediaView = FileMediaView(requireContext())

			mediaView.onMediaLoadingStarted = presenter::onFileLoadingStarted
			mediaView.onMediaLoaded = presenter::onFilePreviewLoaded
			mediaView.onMediaLoadingError = presenter::onFilePreviewLoadingFailed

			val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
			)

			params.gravity = Gravity.CENTER

			contentView?.addView(mediaView, params)
			this.mediaView = mediaView
		}

		// Every call sets the URI, starts playback and then fires onMediaLoadingStarted, bound to
		// presenter::onFileLoadingStarted. The presenter therefore hears that loading began only
		// after start() was called.
		if (mediaView != null) {
			mediaView?.videoView?.setVideoURI(Uri.parse(url))
			mediaView?.videoView?.setZOrderOnTop(true)
			mediaView?.videoView?.requestFocus()
			mediaView?.videoView?.start()

			mediaView?.onMediaLoadingStarted?.invoke()
		}
	}

	/**
	 * Displays the message that the file preview is disabled.
	 */
	override fun showPreviewDisabled() {
		// showLoadingMessage uses the same text view, so whichever runs last sets the text.
		// hideLoading removes the view with GONE.
		loadingTextView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
		loadingTextView?.setText(StringResources.file_preview_disabled)
	}

	override fun hideLoading() {
		cardWidget?.setProgressVisibility(false)
		loadingTextView?.let { ViewUtils.setVisibility(View.GONE, it) }
	}

	override fun disableSharing() {
		// The lambda accepts a null item and then changes nothing.
		cardWidget?.withNavigationMenuItem(ViewIds.menu_file_sharing_sharing) { it?.isEnabled = false }
	}

	override fun showTitle(title: String) {
		cardWidget?.setTitle(title)
	}

	override fun showProgress() {
		cardWidget?.setProgressVisibility(true)
	}

	override fun enableSharing() {
		cardWidget?.withNavigationMenuItem(ViewIds.menu_file_sharing_sharing) { it?.isEnabled = true }
	}

	override fun hideOpenWithButton() {
		openWithButtonWidget?.let { ViewUtils.setVisibility(View.GONE, it) }
	}

	override fun showOpenWithButton() {
		openWithButtonWidget?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
	}

	override fun showLoadingMessage() {
		loadingTextView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
		loadingTextView?.setText(StringResources.file_loading)
	}

	companion object
}

/*
 * Builds a video player view from a layout whose root must be a VideoView and attaches a
 * MediaController to it. Prepare and error events from the player feed three nullable callbacks
 * that the owner assigns after construction.
 */
package com.ecwid.android.ui.files.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import fileshare.MediaPreparedListener
import resources.LayoutIds

class FileMediaView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : FrameLayout(
	context,
	attrs,
	defStyleAttr,
	defStyleRes
) {
	val videoView: VideoView

	val mediaController: MediaController

	init {
		val rootView = LayoutInflater
			.from(context)
			.inflate(LayoutIds.view_file_media, this, false)
		addView(rootView)
		if (rootView == null) {
			throw NullPointerException("rootView")
		}
		// Any other root type fails here with ClassCastException.
		videoView = rootView as VideoView

		mediaController = MediaController(context)
		mediaController.setAnchorView(videoView)
		videoView.setMediaController(mediaController)
		videoView.setOnPreparedListener(
			MediaPreparedListener(this)
		)

		videoView.setOnErrorListener(ErrorListener())
	}

	/**
	 * Notifies when the loading of media has started.
	 */
	var onMediaLoadingStarted: (() -> Unit)? = null

	/**
	 * Notifies when the loading of media has been completed.
	 */
	var onMediaLoaded: (() -> Unit)? = null

	/**
	 * This is an inner class, so onError reads onMediaLoadingError at call time and picks up a
	 * callback assigned later. Returning true marks the error as handled, so VideoView shows no
	 * error dialog and does not report completion.
	 */
	inner class ErrorListener : MediaPlayer.OnErrorListener {
		override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
			onMediaLoadingError?.invoke()
			return true
		}
	}

	/**
	 * Notifies when the media could not be played.
	 */
	var onMediaLoadingError: (() -> Unit)? = null
}

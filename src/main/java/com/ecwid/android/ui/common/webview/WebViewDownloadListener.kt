/*
 * Handles downloads started inside the web view screen. The progress overlay is hidden first, and
 * only shipment pages go further: an octet-stream response is saved as a PDF through the fragment,
 * and any other type is handed to an external app as a view intent.
 */
package com.ecwid.android.ui.common.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.DownloadListener
import app.views.ViewUtils

class WebViewDownloadListener(
	private val fragment : WebViewFragment
) : DownloadListener {

	override fun onDownloadStart(
		url : String,
		userAgent : String?,
		contentDisposition : String?,
		mimetype : String?,
		contentLength : Long
	) {
		ViewUtils.hide(fragment.progressLayout)
		if (fragment.readArguments().isShipment) {
			when (mimetype) {
				"application/octet-stream" -> {
					when {
						Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> fragment.downloadPdf(url)
						// Older Android versions download only after the storage permission request
						else -> fragment.storagePermission.requestPermissions { fragment.downloadPdf(url) }
					}
				}

				else -> {
					val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
					val context = fragment.requireContext()
					// If no app can open the URL, the exception is swallowed and the tap simply
					// does nothing.
					try {
						context.startActivity(intent)
					} catch (e : ActivityNotFoundException) {
					}
				}
			}
		}
	}
}

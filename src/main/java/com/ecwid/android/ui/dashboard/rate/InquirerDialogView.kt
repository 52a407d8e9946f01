/*
 * Custom card view with a title and positive, negative and close buttons whose texts come from an
 * inquirer dialog type. The constructor inflates the card, checks that every required child view
 * exists, wires the click listeners and shows the main rating title. setData then records a given
 * type in dialogType and switches the title and button texts to it. Titles of some types get the
 * brand name filled in, and showingDelay exposes an integer read from resources.
 */
package com.ecwid.android.ui.dashboard.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.accounts.list.ClickActionListener
import app.di10.AppResources
import core.LayoutIds
import app.di10.ViewIds
import app.order.details.AmazonOrderClickListener
import app.order.details.OrderInquirerClickListener
import app.resources.IntegerRes
import app.transition2.AndroidResources
import com.google.android.material.button.MaterialButton
import io.sentry.hints.o_2
import strings.StringResources
import inquirer.DialogType as InquirerDialogType

class InquirerDialogView @JvmOverloads constructor(
	context : Context,
	attrs : AttributeSet?,
	defStyleAttr : Int = 0,
	defStyleRes : Int = 0
) :
	FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

	private val positiveButton : MaterialButton
	private val negativeButton : MaterialButton
	private val closeButton : ImageView
	private val titleView : TextView
	private val resourceHelper = AndroidResources(context)
	@JvmField
	var dialogType : InquirerDialogType? = null
	@JvmField
	var inquirerActionListener : OnInquirerActionListener? = null
	@JvmField
	val showingDelay : Int

	init {
		// The card is inflated without being attached and then added, so it becomes a child of
		// this FrameLayout.
		val contentView = LayoutInflater.from(context).inflate(LayoutIds.view_inquirer_dialog, this, false)
		addView(contentView)
		// This local helper returns Nothing, so each ?: below either yields a view or throws with
		// the missing view's resource name.
		fun missingView(id : Int) : Nothing =
			throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))
		val closeButton = o_2.a(ViewIds.view_inquirer_dialog_button_close, contentView) as ImageView?
			?: missingView(ViewIds.view_inquirer_dialog_button_close)
		// The primary image is only checked for presence; its result is not kept.
		o_2.a(ViewIds.view_inquirer_dialog_image_primary, contentView) as ImageView?
			?: missingView(ViewIds.view_inquirer_dialog_image_primary)
		val negativeButton = o_2.a(ViewIds.view_trialinquirer_buttonwidget_actionnegative, contentView) as MaterialButton?
			?: missingView(ViewIds.view_trialinquirer_buttonwidget_actionnegative)
		val positiveButton = o_2.a(ViewIds.view_trialinquirer_buttonwidget_actionpositive, contentView) as MaterialButton?
			?: missingView(ViewIds.view_trialinquirer_buttonwidget_actionpositive)
		val titleView = o_2.a(ViewIds.view_trialinquirer_textwidget_title, contentView) as TextView?
			?: missingView(ViewIds.view_trialinquirer_textwidget_title)
		val inquirerCardView = contentView as CardView
		this.positiveButton = positiveButton
		this.negativeButton = negativeButton
		this.closeButton = closeButton
		this.titleView = titleView
		// This is the default title until setData is called.
		titleView.text = resolveTitle(InquirerDialogType.RATE_MAIN)
		positiveButton.setOnClickListener(ClickActionListener (this, 1))
		negativeButton.setOnClickListener(OrderInquirerClickListener (this, 1))
		closeButton.setOnClickListener(AmazonOrderClickListener (this, 1))
		// The value is read once, at construction; this view only exposes it and does not use it
		// itself.
		showingDelay = context.resources.getInteger(IntegerRes.inquirer_showing_delay)
	}

	// Some dialog types put the brand name into the title
	private fun resolveTitle(inquirerDialogType : InquirerDialogType) = with(resourceHelper) {
		// For example, RATE_MAIN's title resource is formatted with the app's brand name passed as
		// the "brand" argument, while any type not listed uses its title resource unchanged.
		when (inquirerDialogType) {
			InquirerDialogType.RATE_MAIN,
			InquirerDialogType.RATE_FEEDBACK,
			InquirerDialogType.BLOG_FEEDBACK -> {
				getStringWithArgs(
					inquirerDialogType.titleRes,
					"brand" to AppResources.appContext.getString(StringResources.brand_name)
				)
			}
			else -> {
				resourceHelper.context.getString(inquirerDialogType.titleRes)
			}
		}
	}

	/**
	 * The close button is left as it is; only the title and the two action buttons change with the
	 * type.
	 */
	fun setData(inquirerDialogType : InquirerDialogType) {
		dialogType = inquirerDialogType
		val title = resolveTitle(inquirerDialogType)
		titleView.text = title
		positiveButton.setText(inquirerDialogType.positiveRes)
		negativeButton.setText(inquirerDialogType.negativeRes)
	}

	/** Told which state the card was in when its button was tapped. */
	interface OnInquirerActionListener {
		fun onDialogAction(type : InquirerDialogType)
	}
}

package com.ecwid.android.ui.dashboard.wizard.productwizard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.ProductCreatingScreen
import com.ecwid.android.ui.common.BottomSheetFragment
import com.ecwid.android.ui.dashboard.wizard.viewelements.WizardView

/**
 * The product step of the store setup wizard as a bottom sheet: its top button opens product creation, its bottom
 * button closes the sheet. The presenter exists while the sheet does.
 */
class WizardProductBottomSheetDialog : BottomSheetFragment() {

    var presenter: Presenter? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = Presenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WizardView(inflater.context, null).apply {
            topButtonAction = { presenter?.onAction() }
            bottomButtonAction = { presenter?.onClose() }
        }

    override fun onDestroy() {
        presenter = null
        super.onDestroy()
    }

    class Presenter(private val dialog: WizardProductBottomSheetDialog) {

        /** Opens product creation as a modal screen and closes the sheet. */
        fun onAction() {
            AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(ProductCreatingScreen(null, null, null, 7))
            onClose()
        }

        fun onClose() {
            dialog.dismissAllowingStateLoss()
        }
    }
}
